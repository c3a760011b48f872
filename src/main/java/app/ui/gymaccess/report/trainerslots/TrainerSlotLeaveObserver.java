package app.ui.gymaccess.report.trainerslots;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that refreshes the view after a slot change. Success is reported through
 * onSlotsChanged, not by passing the list on.
 */
public class TrainerSlotLeaveObserver extends DisposableObserver {

    public final TrainerSlotsPresenter presenter;

    public TrainerSlotLeaveObserver(TrainerSlotsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object reports) {
        // view can be null, so each callback checks it first. Loading is turned on in onStart and off
        // in onNext and onError.
        if (presenter.view != null) {
            presenter.view.showLoading(false);
            presenter.view.onSlotsChanged();
        }
    }

    @Override
    public void onStart() {
        if (presenter.view != null) {
            presenter.view.showLoading(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }
}
