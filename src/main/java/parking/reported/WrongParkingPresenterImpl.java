package parking.reported;

import com.zenrarex.rehwasi.data.models.Parking;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BasePresenter;

/**
 * Loads reported parking lists with the session access token and passes each result to the
 * attached view.
 */
public class WrongParkingPresenterImpl
        extends BasePresenter<WrongParkingView>
        implements WrongParkingPresenter {
    public final HelperLogRepository repository;

    public WrongParkingPresenterImpl(HelperLogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadUserReportedParking() {
        // The access token is read from the session each time a request is built.
        j.a.d_2<QualStandardResponseList<Parking>> request = this.repository.service
                .getUserReportedParking(this.repository.session.getAccessToken())
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.n.a<QualStandardResponseList<Parking>> observer = new j.a.n.a<QualStandardResponseList<Parking>>() {
            @Override
            public void e() {
                // The view may be null when a callback runs, so each callback checks it and does
                // nothing without one.
                if (view != null) view.showLoading(true);
            }

            @Override
            public void g(QualStandardResponseList<Parking> value) {
                if (view != null) {
                    // Loading is switched off before the list or the error is shown, on both
                    // outcomes.
                    view.showLoading(false);
                    view.showUserReportedParking(value.getResponse());
                }
            }

            @Override
            public void c(Throwable e) {
                if (view != null) {
                    view.showLoading(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void a() {

            }
        };
        // Added to disposables so it is tracked with the presenter's other requests.
        request.b(observer);
        disposables.c(observer);
    }

    @Override
    public void loadAllReportedParking() {
        // Same flow as loadUserReportedParking; only the endpoint and the view method receiving
        // the list differ.
        j.a.d_2<QualStandardResponseList<Parking>> request = this.repository.service
                .getAllReportedParking(this.repository.session.getAccessToken())
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.n.a<QualStandardResponseList<Parking>> observer = new j.a.n.a<QualStandardResponseList<Parking>>() {
            @Override
            public void e() {
                if (view != null) view.showLoading(true);
            }

            @Override
            public void g(QualStandardResponseList<Parking> value) {
                if (view != null) {
                    view.showLoading(false);
                    view.showAllReportedParking(value.getResponse());
                }
            }

            @Override
            public void c(Throwable e) {
                if (view != null) {
                    view.showLoading(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void a() {

            }
        };
        request.b(observer);
        disposables.c(observer);
    }
}
