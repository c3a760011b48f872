package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class AppInfoHelper extends ContextHelper {
    public AppInfoHelper(Context context) {
        super(context);
    }

    /**
     * Result is "secret id" with one space. A null part becomes "null".
     */
    public String getAppInfo() {
        String clientSecret = SessionManager.accessToken.getType();
        String clientId = SessionManager.accessToken.getToken();
        return clientSecret + " " + clientId;
    }
}
