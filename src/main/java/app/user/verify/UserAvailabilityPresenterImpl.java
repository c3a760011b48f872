/*
 * Checks whether a mobile number is available by sending the given parameters to the repository's
 * api. A DisposableObserver turns loading on when it subscribes and off on the first response or
 * error. On success it reports back the "mobile" value from the same map it sent.
 */
package app.user.verify;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.data.repository.SessionRepository;
import app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UserAvailabilityPresenterImpl extends BasePresenter<UserAvailabilityView>
        implements UserAvailabilityPresenter {

    public final SessionRepository repository;

    public UserAvailabilityPresenterImpl(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void checkUserAvailability(final HashMap<String, String> userParams) {
        Observable<QualStandardResponse<UserCheckResponse>> request = repository.api
                .getUsersAvailability(userParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // onStart runs during subscribe, on the calling thread, so loading is shown before the
        // request completes.
        DisposableObserver<QualStandardResponse<UserCheckResponse>> observer = new DisposableObserver<QualStandardResponse< UserCheckResponse>>() {
                    @Override
                    public void onComplete() { }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(e).getMessage());
                        }
                    }

                    @Override
                    public void onNext(QualStandardResponse<UserCheckResponse> o) {
                        if (view != null) {
                            view.setLoading(false);
                            // Any response counts as success and its body isn't read; the number
                            // comes from userParams, so {"mobile": "9876543210"} reports
                            // "9876543210", and a map without that key reports null.
                            view.onUserAvailable(userParams.get("mobile"));
                        }
                    }

                    @Override
                    public void onStart() {
                        if (view != null) {
                            view.setLoading(true);
                        }
                    }
                };
        // The observer is itself the Disposable, so the same object is subscribed and then added
        // to disposables.
        request.subscribe(observer);
        disposables.add(observer);
    }
}
