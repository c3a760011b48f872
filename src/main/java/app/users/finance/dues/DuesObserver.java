/*
 * Handles the maintenance list response for DuesPresenter. It toggles the view's progress
 * indicator and hands the first three entries to the view's three due slots. Each callback reads
 * presenter.view and does nothing while no view is attached.
 */
package app.users.finance.dues;

import com.zenrarex.rehwasi.data.models.UserMaintenance;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import io.reactivex.observers.DisposableObserver;

public class DuesObserver extends DisposableObserver {

    public final DuesPresenter presenter;

    public DuesObserver(DuesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) presenter.view.showProgress(true);
    }

    @Override
    public void onNext(Object o) {
        QualStandardResponseList<UserMaintenance> genericResponse = (QualStandardResponseList<UserMaintenance>) o;
        if (presenter.view != null) {
            presenter.view.showProgress(false);
            // Nothing is shown unless at least three entries come back. With two entries, neither
            // the list nor any slot is filled, though progress is still hidden.
            if (genericResponse.getResponse() != null && genericResponse.getResponse().size() >= 3) {
                presenter.view.showMaintenanceList(genericResponse.getResponse());

                UserMaintenance firstDue = genericResponse.getResponse().get(0);
                UserMaintenance secondDue = genericResponse.getResponse().get(1);
                UserMaintenance thirdDue = genericResponse.getResponse().get(2);

                // Each slot is filled only when its entry is non-null. A null entry leaves that
                // slot as it was.
                if (firstDue != null) presenter.view.showFirstDue(firstDue);
                if (secondDue != null) presenter.view.showSecondDue(secondDue);
                if (thirdDue != null) presenter.view.showThirdDue(thirdDue);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showProgress(false);
            // The presenter's parseError turns the throwable into an object whose message is
            // shown.
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

}
