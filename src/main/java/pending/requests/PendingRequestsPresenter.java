/*
 * Loads the pending requests list and sends accept or decline actions through the repository's
 * API, pushing the results to an attached PendingRequestsView. Both calls run on the io scheduler
 * and deliver on the Android main thread, and each subscription is added to the disposables from
 * getDisposables. Every callback checks view first, so a detached view receives nothing. A
 * successful respondToRequest chains into loadPendingRequests so the list reflects the change.
 */
package pending.requests;

import com.zenrarex.rehwasi.data.models.PendingRequestModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.PendingRequestRepository;
import app.ui.base.BaseViewModel;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PendingRequestsPresenter extends BaseViewModel<PendingRequestsView> {

    public final PendingRequestRepository repository;

    public PendingRequestsPresenter(PendingRequestRepository repository) {
        this.repository = repository;
    }


    /**
     * onStart() turns the list loader on. onNext() and onError() turn it off before showing the data or the parsed
     * error message.
     */
    public void loadPendingRequests() {
        // The authorization value is read from repository.store on every call, so each load uses
        // whatever the store holds at that moment.
        getDisposables().add(repository.api.getPendingRequests(repository.store.getAuthorization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {

                    @Override
                    public void onStart() {
                        if (view != null) {
                            view.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the emitted item must be a QualStandardResponseList, or
                        // this throws ClassCastException.
                        QualStandardResponseList<PendingRequestModel> requests = (QualStandardResponseList<PendingRequestModel>) o;
                        if (view != null) {
                            view.setRefreshing(false);
                            view.showPendingRequests(requests.getResponse());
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
                    public void onComplete() {
                    }

                }));
    }

    /**
     * Sends both values as strings in a map; for example, action 2 is sent as "2" under the key
     * "action", next to the given requestId.
     */
    public void respondToRequest(String requestId, int action) {
        HashMap<String, String> map = new HashMap<>();

        map.put("requestId", requestId);
        map.put("action", String.valueOf(action));
        CompositeDisposable disposables = getDisposables();
        Observable<QualStandardResponseList<String>> request = repository.api.requestAction(repository.store.getAuthorization(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver observer = new DisposableObserver() {

            @Override
            public void onStart() {
                if (view != null) {
                    view.setLoading(true);
                }
            }

            @Override
            public void onNext(Object o) {
                QualStandardResponseList<String> response = (QualStandardResponseList<String>) o;
                if (view != null) {
                    view.setLoading(false);
                    // Only action 2 counts as accepted; every other value, including unknown ones,
                    // reports a decline.
                    if (action == 2) {
                        view.onRequestAccepted();
                    } else {
                        view.onRequestDeclined();
                    }
                    // The reload runs only while a view is attached, because it sits inside the
                    // null check.
                    loadPendingRequests();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void onComplete() {
            }

        };
        // subscribe starts the request, and onStart runs at that point; the observer is itself the
        // disposable, so adding it afterwards lets it be disposed with the others.
        request.subscribe(observer);
        disposables.add(observer);
    }

}
