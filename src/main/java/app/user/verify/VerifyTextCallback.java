package app.user.verify;

import com.zenrarex.rehwasi.ui.users.verify.UserVerificationActivity;

import g.g.b_2;

public final class VerifyTextCallback implements b_2 {
    public final UserVerificationActivity activity;

    public VerifyTextCallback(UserVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String code) {
        this.activity.enteredCode = code;
    }
}
