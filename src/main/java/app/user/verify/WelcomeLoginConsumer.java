package app.user.verify;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;

public class WelcomeLoginConsumer implements AccountKitCallback<Account> {
    public final WelcomeActivity activity;

    public WelcomeLoginConsumer(WelcomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Account account) {

        PhoneNumber phoneNumber = account.getPhoneNumber();
        if (phoneNumber != null) {
            if (!this.activity.mobileNumber.equals("") &&
                    !phoneNumber.getPhoneNumber().equals(this.activity.mobileNumber.trim())) {
                // not valid login: user trying to verify a different mobile
                this.activity.showToastFromRes(R.string.msg_invalid_mobile_verified);
            } else {
                this.activity.isOtpSent = true;
                this.activity.showProgress();
                this.activity.requestOtp(phoneNumber.getPhoneNumber().trim());
            }
        }
    }

    /**
     * No account could be read (there is no sign-in), so the number is left to be typed in.
     */
    @Override
    public void onError(AccountKitError error) {
    }
}
