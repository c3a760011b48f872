package app.ui.gymaccess.report.trainerslots;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * Observer that refreshes the view after a slot change. Success is reported through
 * onSlotsChanged, not by passing the list on.
 */
public class TrainerSlotsLoadObserver extends j.a.n.a {

    public final TrainerSlotsPresenter presenter;

    public TrainerSlotsLoadObserver(TrainerSlotsPresenter presenter) {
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
            presenter.view.onSlotsChanged();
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
