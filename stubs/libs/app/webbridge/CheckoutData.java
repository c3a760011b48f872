// Stand-in for the Paytm easypay SDK's checkout data (payment SDK, not served here): the values
// the assist flow records for a checkout. Own code; called members only.
package app.webbridge;

import java.util.HashMap;
import java.util.Map;

public class CheckoutData {

    public final Map<String, Object> data = new HashMap<>();

    public void setAssistEnabled(boolean enabled) {
        data.put("assistEnabled", enabled);
    }

    public void setAppInfo(String packageName, String appToken, String version) {
        data.put("appName", packageName);
        data.put("appToken", appToken);
        data.put("appVersion", version);
    }
}
