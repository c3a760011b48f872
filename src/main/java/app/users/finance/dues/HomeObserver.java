/*
 * Handles the home data response for DuesPresenter. It toggles progress and shows the maintenance
 * plan text from the response data. Each callback does nothing while presenter.view is null.
 */
package app.users.finance.dues;

import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import io.reactivex.observers.DisposableObserver;

public class HomeObserver extends DisposableObserver {

    public final DuesPresenter presenter;

    public HomeObserver(DuesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) {
            presenter.view.showProgress(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showProgress(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object o) {
        QualStandardResponse<HomeData> genericResponse = (QualStandardResponse<HomeData>) o;
        if (presenter.view != null) {
            presenter.view.showProgress(false);
            // The response's data object is read with no null check, so a response without data
            // throws here.
            presenter.view.showHomeText(genericResponse.getData().getMaintenancePlan());
        }
    }

}
