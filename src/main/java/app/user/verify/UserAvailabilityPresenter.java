/*
 * Presenter contract that checks a mobile number's availability from a map of request parameters.
 */
package app.user.verify;

import java.util.HashMap;

import app.ui.base.PresenterContract;

public interface UserAvailabilityPresenter extends PresenterContract<UserAvailabilityView> {
    void checkUserAvailability(HashMap<String, String> userParams);
}
