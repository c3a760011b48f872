/*
 * Success handler for OtpVerifyPresenterImpl's availability request: ignores the response and, if
 * a view is attached, stops loading and signals verification complete.
 */
package app.user.verify;

import io.reactivex.functions.Consumer;

public final class UsersAvailabilityConsumer implements Consumer {
    public final OtpVerifyPresenterImpl presenter;

    public UsersAvailabilityConsumer(OtpVerifyPresenterImpl otpVerifyPresenterImpl) {
        this.presenter = otpVerifyPresenterImpl;
    }

    @Override
    public void accept(Object userResponse) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.onVerifyComplete();
        }
    }
}
