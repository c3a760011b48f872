package app.helpers2;

import android.content.Context;

import app.session.SessionManager;

public class DeviceInfoHelper extends ContextHelper {
    public DeviceInfoHelper(Context context) {
        super(context);
    }

    /**
     * Needs SessionManager.accessToken set. The result joins secret and id with one space.
     */
    public String getDeviceInfo() {
        String clientSecret = SessionManager.accessToken.getType();
        String clientId = SessionManager.accessToken.getToken();
        return clientSecret + " " + clientId;
    }
}
