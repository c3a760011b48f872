/*
 * View callback that receives the mobile number once its availability check succeeds.
 */
package app.user.verify;

import app.ui.base.ViewContract;

public interface UserAvailabilityView extends ViewContract {
    void onUserAvailable(String mobileNumber);
}
