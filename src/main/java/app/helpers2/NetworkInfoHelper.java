package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class NetworkInfoHelper extends ContextHelper {
    public NetworkInfoHelper(Context context) {
        super(context);
    }

    /**
     * Same "secret id" string as the other info helpers, joined by one space.
     */
    public String getNetworkInfo() {
        String clientSecret = SessionManager.accessToken.getType();
        String clientId = SessionManager.accessToken.getToken();
        return clientSecret + " " + clientId;
    }
}
