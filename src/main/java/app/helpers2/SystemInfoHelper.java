package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class SystemInfoHelper extends ContextHelper {

    public SystemInfoHelper(Context context) {
        super(context);
    }

    /**
     * Joins secret and id with one space. A null part prints as "null".
     */
    public String getSystemInfo() {
        String clientSecret = SessionManager.accessToken.getType();
        String clientId = SessionManager.accessToken.getToken();
        return clientSecret + " " + clientId;
    }
}
