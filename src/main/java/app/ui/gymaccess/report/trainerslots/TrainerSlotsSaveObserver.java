package app.ui.gymaccess.report.trainerslots;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * Observer for saving slots. Success is reported through onSlotsSaved, not by passing the body on.
 */
public class TrainerSlotsSaveObserver extends j.a.n.a {

    public final TrainerSlotsPresenter presenter;

    public TrainerSlotsSaveObserver(TrainerSlotsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
    }

    @Override
    public void g(Object reports) {
        QualStandardResponseList response = (QualStandardResponseList) reports;
        // view can be null, so each callback checks it first. Loading is turned on in e and off in
        // g and c.
        if (presenter.view != null) {
            presenter.view.showLoading(false);
            presenter.view.onSlotsSaved();
        }
    }

    @Override
    public void e() {
        if (presenter.view != null) {
            presenter.view.showLoading(true);
        }
    }

    @Override
    public void c(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }
}
