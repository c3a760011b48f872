package app.user.verify;

import app.ui.base.BasePresenter;

import j.a.l.b_2;

public final class UsersAvailabilityConsumer implements b_2 {
    public final OtpVerifyPresenterImpl presenter;

    public UsersAvailabilityConsumer(OtpVerifyPresenterImpl otpVerifyPresenterImpl) {
        this.presenter = otpVerifyPresenterImpl;
    }

    @Override
    public void a(Object userResponse) {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.view != null) {
            ((OtpVerifyView) basePresenter.view).setLoading(false);
            ((OtpVerifyView) basePresenter.view).onVerifyComplete();
        }
    }
}
