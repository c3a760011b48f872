/*
 * Stores the token delivered by a Google Play services task on WelcomeActivity, and if
 * WelcomeLoginConsumer has already set isOtpSent, requests the OTP for the saved number.
 */
package app.user.verify;

import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class WelcomeResultListener implements OnSuccessListener {
    public final WelcomeActivity activity;

    public WelcomeResultListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object token) {
        WelcomeActivity activity = this.activity;
        // The result must be a String, otherwise this cast throws ClassCastException.
        activity.token = (String) token;

        if (activity.isOtpSent) {
            activity.showProgress();
            activity.requestOtp(activity.mobileNumber);
        }
    }
}
