/*
 * Handles a list response by preparing the home screen and then chaining a home data request. That
 * second request is handled by HomeObserver. The second call starts only from onNext, so it runs
 * only after this response arrives and only while a view is attached.
 */
package app.users.finance.dues;

import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PrepareHomeObserver extends DisposableObserver {

    public final DuesPresenter presenter;

    public PrepareHomeObserver(DuesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        // This observer toggles setLoading, but the chained HomeObserver toggles showProgress. The
        // two indicators change at different steps.
        if (presenter.view != null) {
            presenter.view.setLoading(true);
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

    @Override
    public void onNext(Object o) {
        // Only the arrival of the response matters here; its contents are not read.
        QualStandardResponseList genericResponse = (QualStandardResponseList) o;
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            // prepareHome is called before the home data request starts, so the view is ready when
            // HomeObserver later calls showHomeText.
            presenter.view.prepareHome();

            // Load the home data once the view is prepared
            CompositeDisposable disposables = presenter.getDisposables();
            Observable<QualStandardResponse<HomeData>> request = presenter.repository.api.getHomeData(presenter.repository.store.getAuthorization());
            request = request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // subscribeWith returns the HomeObserver itself, which is added to the presenter's
            // disposables so the chained request can be cancelled with the rest.
            disposables.add(request.subscribeWith(new HomeObserver(presenter)));
        }
    }
}
