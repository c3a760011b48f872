package app.user.verify;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.responseModel.UserCheckResponse;

import app.data.repository.SessionRepository;
import app.ui.base.BasePresenter;

import j.a.n.a;

import java.util.HashMap;

public class UserAvailabilityPresenterImpl extends BasePresenter<UserAvailabilityView>
        implements UserAvailabilityPresenter {

    public final SessionRepository repository;

    public UserAvailabilityPresenterImpl(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void checkUserAvailability(final HashMap<String, String> userParams) {
        j.a.d_2<QualStandardResponse<UserCheckResponse>> request = repository.apiService
                .getUsersAvailability(userParams)
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        a<QualStandardResponse<UserCheckResponse>> observer = new a<QualStandardResponse< UserCheckResponse>>() {
                    @Override
                    public void a() { }

                    @Override
                    public void c(Throwable e) {
                        if (view != null) {
                            view.setLoading(false);
                            view.showError(parseError(e).getMessage());
                        }
                    }

                    @Override
                    public void g(QualStandardResponse<UserCheckResponse> o) {
                        if (view != null) {
                            view.setLoading(false);
                            view.onUserAvailable(userParams.get("mobile"));
                        }
                    }

                    @Override
                    public void e() {
                        if (view != null) {
                            view.setLoading(true);
                        }
                    }
                };
        request.b(observer);
        disposables.c(observer);
    }
}
