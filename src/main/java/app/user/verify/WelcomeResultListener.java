package app.user.verify;

import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import g.f.a.b.k.f_2;

public final class WelcomeResultListener implements f_2 {
    public final WelcomeActivity activity;

    public WelcomeResultListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Object token) {
        WelcomeActivity activity = this.activity;
        activity.token = (String) token;

        if (activity.isOtpSent) {
            activity.showProgress();
            activity.requestOtp(activity.countryCode);
        }
    }
}
