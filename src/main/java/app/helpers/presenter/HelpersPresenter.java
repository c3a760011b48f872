/*
 * Fetches helper logs for a filter and pushes the resulting list, or an error message, into the
 * attached HelpersView. Both public methods build the same RxJava pipeline: the repository call
 * runs on the IO scheduler and its callbacks are delivered on the Android main thread. The two
 * methods differ only in which progress indicator they switch on and off. The `view`,
 * `disposables` and `parseError` members come from BasePresenter, and each observer is registered
 * in `disposables` after it subscribes.
 */
package app.helpers.presenter;

import com.zenrarex.rehwasi.data.models.HelpersModels;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HelpersPresenter extends BasePresenter<HelpersView> implements HelpersContract {
    /**
     * The repository that both loads go through, set once in the constructor.
     */
    public final HelperLogRepository service;

    public HelpersPresenter(HelperLogRepository service) {
        this.service = service;
    }

    @Override
    public void loadHelpers(String filter) {
        DisposableObserver<QualStandardResponseList<HelpersModels>> observer =
            new DisposableObserver<QualStandardResponseList<HelpersModels>>() {
                @Override
                public void onNext(QualStandardResponseList<HelpersModels> response) {
                    // Every callback checks for a null view first and drops the result when no
                    // view is attached.
                    if (view != null) {
                        view.setLoading(false);
                        // The wrapper's `getResponse()` payload is passed to the view as is.
                        view.showHelpers(response.getResponse());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.setLoading(false);
                        // The message shown is whatever `parseError` derives from the throwable,
                        // not the raw exception text.
                        view.showError(parseError(e).getMessage());
                    }
                }

                @Override
                public void onStart() {
                    // `onStart` runs during `subscribe`, before any result arrives, so the loading
                    // indicator turns on before the request can finish.
                    if (view != null) view.setLoading(true);
                }

                @Override
                public void onComplete() {

                }
            };
        // `subscribeOn` moves the fetch off the calling thread, and `observeOn` brings `onNext`
        // and `onError` back to the main thread, where the view may be touched.
        service.fetchHelperLogs(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void reloadHelpers(String filter) {
        DisposableObserver<QualStandardResponseList<HelpersModels>> observer =
            new DisposableObserver<QualStandardResponseList<HelpersModels>>() {
                @Override
                public void onNext(QualStandardResponseList<HelpersModels> response) {
                    if (view != null) {
                        view.setRefreshing(false);
                        view.showHelpers(response.getResponse());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.setRefreshing(false);
                        view.showError(parseError(e).getMessage());
                    }
                }

                @Override
                public void onStart() {
                    if (view != null) view.setRefreshing(true);
                }

                @Override
                public void onComplete() {

                }
            };
        service.fetchHelperLogs(filter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
        // The observer is registered only after it has subscribed, so a result that comes back
        // quickly is still delivered.
        disposables.add(observer);
    }
}
