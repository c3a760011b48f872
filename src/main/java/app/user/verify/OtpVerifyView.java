/*
 * View callbacks for the OTP screen: show returned user info, or signal that verification
 * finished.
 */
package app.user.verify;

import com.zenrarex.rehwasi.data.models.UserInfo;

import app.ui.base.ViewContract;

public interface OtpVerifyView extends ViewContract {
    void showUserInfo(UserInfo userInfo);

    void onVerifyComplete();
}
