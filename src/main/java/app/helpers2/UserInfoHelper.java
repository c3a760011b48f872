package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class UserInfoHelper extends ContextHelper {

    public UserInfoHelper(Context context) {
        super(context);
    }

    /**
     * The Authorization header: the session's scheme and token, joined by one space.
     */
    public String getAuthorization() {
        String type = SessionManager.accessToken.getType();
        String token = SessionManager.accessToken.getToken();
        return type + " " + token;
    }
}
