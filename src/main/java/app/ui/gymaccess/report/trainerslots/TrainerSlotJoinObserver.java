package app.ui.gymaccess.report.trainerslots;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for joining a slot. Success is reported through onSlotsSaved, not by passing the body on.
 */
public class TrainerSlotJoinObserver extends DisposableObserver {

    public final TrainerSlotsPresenter presenter;

    public TrainerSlotJoinObserver(TrainerSlotsPresenter presenter) {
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
            presenter.view.onSlotsSaved();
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
