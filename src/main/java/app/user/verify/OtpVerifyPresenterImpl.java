/*
 * Sends OTP verification and number-availability requests through the repository's api, runs them
 * on the io scheduler and delivers results on the Android main thread. Each callback first checks
 * that a view is attached, clears the loading state, then shows data or the parsed error message.
 * Subscriptions go into the disposables collection inherited from BasePresenter.
 */
package app.user.verify;

import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.data.repository.SessionRepository;
import app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OtpVerifyPresenterImpl extends BasePresenter<OtpVerifyView> implements OtpVerifyPresenter {


    public final SessionRepository repository;


    public OtpVerifyPresenterImpl(SessionRepository repo){
        this.repository=repo;
    }
    @Override
    public void verifyOtp(String countryCode, String mobile,String otpToBeUsed, String token) {
        // view is read each time because it can be null when no view is attached; the request
        // still goes out either way.
        if (view != null)
            view.setLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("platform", "1");
        // Integer.valueOf throws NumberFormatException for a code that isn't a plain integer,
        // before any request is built.
        params.put("otp", Integer.valueOf(otpToBeUsed));
        // subscribeOn moves the network call off the caller's thread; observeOn brings the
        // callbacks back to the main thread, where the view may be touched.
        Observable<QualStandardResponse<UserInfo>> request = repository.api.verifyOTP(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable observer = request.subscribe(
                new Consumer<QualStandardResponse<UserInfo>>() {
                    @Override
                    public void accept(QualStandardResponse<UserInfo> response) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            // response.getData() is passed straight on, so a null payload reaches
                            // showUserInfo as null.
                            view.showUserInfo(response.getData());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(t).getMessage());
                        }
                    }
                });
        disposables.add(observer);
    }

    @Override
    public void requestUserAvailability(String countryCode, String mobile, String token) {
        if (view != null) {
            view.setLoading(true);
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        Observable<QualStandardResponse<UserCheckResponse>> request = repository.api
                .getUsersAvailability(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Success goes to UsersAvailabilityConsumer, which ignores the response body and calls
        // onVerifyComplete on the view.
        Disposable observer = request.subscribe(
                new UsersAvailabilityConsumer(this),
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(t).getMessage());
                        }
                    }
                });
        disposables.add(observer);
    }
}
