package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class UserInfoHelper extends ContextHelper {

    public UserInfoHelper(Context context) {
        super(context);
    }

    /**
     * Joins secret and id with a single space. A null part becomes "null".
     */
    public String getUserInfo() {
        String clientSecret = SessionManager.accessToken.getType();
        String clientId = SessionManager.accessToken.getToken();
        return clientSecret + " " + clientId;
    }
}
