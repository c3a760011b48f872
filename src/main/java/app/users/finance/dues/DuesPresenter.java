/*
 * Loads all dues for the signed-in user and passes them to the attached DuesView. The request
 * carries the authorization value from the repository's store. It runs on the io scheduler, and
 * its results arrive on the Android main thread. Progress is shown on subscribe and hidden on
 * either a result or an error.
 */
package app.users.finance.dues;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.SessionRepository;
import app.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DuesPresenter extends BaseViewModel<DuesView> {

    public final SessionRepository repository;

    public DuesPresenter(SessionRepository repository) {
        this.repository = repository;
    }

    public void loadDues() {
        CompositeDisposable disposables = getDisposables();
        // The authorization value is read when loadDues runs, so each call uses the store's
        // current value.
        Observable<QualStandardResponseList<DueItem>> request = repository.api.getAllDues(repository.store.getAuthorization());
        request = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The observer checks view on every callback, because the view may detach while the
        // request is in flight.
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public void onStart() {
                if (view != null) view.showProgress(true);
            }

            @Override
            public void onNext(Object o) {
                QualStandardResponseList<DueItem> duesResponse = (QualStandardResponseList<DueItem>) o;
                if (view != null) {
                    view.showProgress(false);
                    view.showDues(duesResponse.getResponse());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showProgress(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void onComplete() {
            }

        };
        request.subscribe(observer);
        // Adding the observer to the presenter's CompositeDisposable ties the subscription's
        // lifetime to it. Disposing that container cancels an unfinished request.
        disposables.add(observer);
    }
}
