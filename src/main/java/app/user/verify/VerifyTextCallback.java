/*
 * Stores the code typed into the OTP field in UserVerificationActivity's enteredCode when entry
 * completes; it sends no request itself.
 */
package app.user.verify;

import com.zenrarex.rehwasi.ui.users.verify.UserVerificationActivity;

import com.mukesh.OnOtpCompletionListener;

public final class VerifyTextCallback implements OnOtpCompletionListener {
    public final UserVerificationActivity activity;

    public VerifyTextCallback(UserVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOtpCompleted(String code) {
        this.activity.enteredCode = code;
    }
}
