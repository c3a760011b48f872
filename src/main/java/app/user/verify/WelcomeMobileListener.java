/*
 * Handles a completed mobile-number entry on WelcomeActivity: saves the number, then either
 * requests an OTP directly or asks the activity's presenter to check availability.
 */
package app.user.verify;

import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import com.mukesh.OnOtpCompletionListener;

import java.util.HashMap;

public final class WelcomeMobileListener implements OnOtpCompletionListener {
    public final WelcomeActivity activity;

    public WelcomeMobileListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpCompleted(String mobile) {
        WelcomeActivity welcomeActivity = this.activity;
        // Stored first because requestOtp here and WelcomeResultListener later both read
        // mobileNumber.
        welcomeActivity.mobileNumber = mobile;
        // this number skips the availability check
        if (mobile.equalsIgnoreCase("5550100199")) {
            welcomeActivity.requestOtp(welcomeActivity.mobileNumber);
            return;
        }

        // The cast below requires viewModel to be a UserAvailabilityPresenter, otherwise
        // ClassCastException; "mobile" is the key that presenter reads back.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", welcomeActivity.mobileNumber);
        ((UserAvailabilityPresenter) welcomeActivity.viewModel).checkUserAvailability(hashMap);
    }
}
