package app.user.verify;

import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.data.repository.SessionRepository;
import app.ui.base.BasePresenter;

import j.a.l.b_2;

import java.util.HashMap;

public class OtpVerifyPresenterImpl extends BasePresenter<OtpVerifyView> implements OtpVerifyPresenter {


    public final SessionRepository repository;


    public OtpVerifyPresenterImpl(SessionRepository repo){
        this.repository=repo;
    }
    @Override
    public void verifyOtp(String countryCode, String mobile,String otpToBeUsed, String token) {
        if (view != null)
            view.setLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("platform", "1");
        params.put("otp", Integer.valueOf(otpToBeUsed));
        j.a.d_2<QualStandardResponse<UserInfo>> request = repository.apiService.verifyOTP(params)
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.m.d.b_2<QualStandardResponse<UserInfo>> observer = new j.a.m.d.b_2<>(
                new b_2<QualStandardResponse<UserInfo>>() {
                    @Override
                    public void a(QualStandardResponse<UserInfo> response) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            view.showUserInfo(response.getData());

                        }
                    }
                }, new b_2<Throwable>() {
                    @Override
                    public void a(Throwable t) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(t).getMessage());
                        }
                    }
                },
                j.a.m.b.a.b,
                j.a.m.b.a.c);
        request.b(observer);
        disposables.c(observer);
    }

    @Override
    public void requestUserAvailability(String countryCode, String mobile, String token) {
        if (view != null) {
            view.setLoading(true);
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        j.a.d_2<QualStandardResponse<UserCheckResponse>> request = repository.apiService
                .getUsersAvailability(params)
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.m.d.b_2<QualStandardResponse<UserCheckResponse>> observer = new j.a.m.d.b_2<>(
                new UsersAvailabilityConsumer(this),
                new b_2<Throwable>() {
                    @Override
                    public void a(Throwable t) throws Exception {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(t).getMessage());
                        }
                    }
                },
                j.a.m.b.a.b,
                j.a.m.b.a.c);
        request.b(observer);
        disposables.c(observer);
    }
}
