package visitor.arrived;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the check-out reply started from VisitorDetailsDialog. On success the view closes the
 * dialog and the arrived list is loaded again. Each callback does nothing when the presenter has
 * no view.
 */
public class CheckOutVisitorObserver extends DisposableObserver {

    public final ArrivedVisitorsPresenter presenter;

    public CheckOutVisitorObserver(ArrivedVisitorsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) {
            presenter.view.setLoading(true);
        }
    }

    @Override
    public void onNext(Object response) {
        // The reply is a plain acknowledgement, so only its arrival is used.
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showCheckedOut();
            presenter.loadArrivedVisitors();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
