// Stand-in for the Paytm easypay SDK's web helper (payment SDK, not served here): it only keeps
// the activity it was made for. Own code; called members only.
package app.paytm.webhelper;

import android.app.Activity;

public class WebHelper {

    public final Activity activity;

    public WebHelper(Activity activity) {
        this.activity = activity;
    }
}
