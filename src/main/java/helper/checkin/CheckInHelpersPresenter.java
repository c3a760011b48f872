/*
 * Fetches the helpers checked in to the apartment for the session's authorization and hands the
 * reply's list to the attached view. The request runs on the io scheduler and reports on the main
 * thread. Every callback first checks that a view is attached, so a reply that arrives with no
 * view attached is dropped. Progress starts with the subscription and stops on either the list or
 * an error.
 */
package helper.checkin;

import com.zenrarex.rehwasi.data.models.HelpersModels;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the helpers checked in to the apartment with the session token and hands them to the
 * attached view.
 */
public class CheckInHelpersPresenter extends BaseViewModel<CheckInHelpersView> {


    public final HelperLogRepository repository;

    public CheckInHelpersPresenter(HelperLogRepository repository) {
        this.repository = repository;
    }


    /**
     * Each call starts a new request; nothing here cancels an earlier one still in flight.
     */
    public void loadCheckedInHelpers() {
        CompositeDisposable disposables = getDisposables();
        // request on the io scheduler, deliver results on the main thread
        Observable<QualStandardResponseList<HelpersModels>> request = repository.api
                .getCheckedInHelpers(repository.source.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver observer = new DisposableObserver() {
            @Override
            public void onStart() {
                // This runs synchronously inside subscribe, so the progress shows before any
                // network work starts.
                if (view != null) view.showProgress(true);
            }

            @Override
            public void onNext(Object o) {
                QualStandardResponseList<HelpersModels> model = (QualStandardResponseList<HelpersModels>) o;
                if (view != null) {
                    view.showProgress(false);
                    view.showCheckedInHelpers(model.getResponse());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.showProgress(false);
                    // Failures go to ViewContract's showError, which CheckInHelpersView leaves as
                    // it is.
                    view.showError(parseError(throwable).getMessage());
                }
            }

            @Override
            public void onComplete() {
                // nothing to do on completion
            }
        };
        request.subscribe(observer);
        // Keeping the observer in the composite lets disposing the composite stop the request and
        // its callbacks.
        disposables.add(observer);
    }
}
