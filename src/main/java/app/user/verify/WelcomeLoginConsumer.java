package app.user.verify;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import g.e.a.b_2;
import g.e.a.d_2;
import g.e.a.o_2;

public class WelcomeLoginConsumer implements d_2<b_2> {
    public final WelcomeActivity activity;

    public WelcomeLoginConsumer(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(b_2 accountResult) {

        o_2 account = accountResult.p;
        if (account != null) {
            if (!this.activity.countryCode.equals("") &&
                    !account.n.equals(this.activity.countryCode.trim())) {
                // not valid login: user trying to verify a different mobile
                this.activity.showToastFromRes(R.string.msg_invalid_mobile_verified);
            } else {
                this.activity.isOtpSent = true;
                this.activity.showProgress();
                this.activity.requestOtp(account.n.trim());
            }
        }
    }
}
