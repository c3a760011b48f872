/*
 * Presenter contract for the OTP screen: verify an entered code, or check a number's availability.
 */
package app.user.verify;

import app.ui.base.PresenterContract;

public interface OtpVerifyPresenter extends PresenterContract<OtpVerifyView> {

    void verifyOtp(String countryCode, String mobile,String otpToBeUsed, String token);

    void requestUserAvailability(String countryCode, String mobile, String token);

}
