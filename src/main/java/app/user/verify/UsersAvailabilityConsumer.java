package app.user.verify;

import app.ui.base.BasePresenter;

import io.reactivex.functions.Consumer;

public final class UsersAvailabilityConsumer implements Consumer {
    public final OtpVerifyPresenterImpl presenter;

    public UsersAvailabilityConsumer(OtpVerifyPresenterImpl otpVerifyPresenterImpl) {
        this.presenter = otpVerifyPresenterImpl;
    }

    @Override
    public void accept(Object userResponse) {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.view != null) {
            ((OtpVerifyView) basePresenter.view).setLoading(false);
            ((OtpVerifyView) basePresenter.view).onVerifyComplete();
        }
    }
}
