package pending.requests;

import com.zenrarex.rehwasi.data.models.PendingRequestModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.ReportRepository;
import app.ui.base.BaseViewModel;

import java.util.HashMap;

/**
 * Every callback checks view for null and does nothing when it is absent, since the view may be
 * detached when a response arrives.
 */
public class PendingRequestsPresenter extends BaseViewModel<PendingRequestsView> {

    public final ReportRepository repository;

    public PendingRequestsPresenter(ReportRepository repository) {
        this.repository = repository;
    }


    /**
     * e() turns the list loader on. g() and c() turn it off before showing the data or the parsed
     * error message.
     */
    public void loadPendingRequests() {
        getDisposables().c(repository.apiService.getPendingRequests(repository.session.getAccessToken())
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a())
                .e(new j.a.n.a() {

                    @Override
                    public void e() {
                        if (view != null) {
                            view.setLoading3(true);
                        }
                    }

                    @Override
                    public void g(Object o) {
                        QualStandardResponseList<PendingRequestModel> reviews = (QualStandardResponseList<PendingRequestModel>) o;
                        if (view != null) {
                            view.setLoading3(false);
                            view.showPendingRequests(reviews.getResponse());
                        }
                    }

                    @Override
                    public void c(Throwable e) {
                        if (view != null) {
                            view.setLoading3(false);
                            view.showError(parseError(e).getMessage());
                        }
                    }

                    @Override
                    public void a() {
                    }

                }));
    }

    /**
     * Any action other than 2 is reported as a decline. The map sends both values as strings under
     * "requestId" and "action".
     */
    public void respondToRequest(String requestId, int action) {
        HashMap<String, String> map = new HashMap<>();

        map.put("requestId", requestId);
        map.put("action", String.valueOf(action));
        j.a.j.a disposables = getDisposables();
        j.a.d_2<QualStandardResponseList<String>> request = repository.apiService.requestAction(repository.session.getAccessToken(), map)
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.n.a observer = new j.a.n.a() {

            @Override
            public void e() {
                if (view != null) {
                    view.setLoading(true);
                }
            }

            @Override
            public void g(Object o) {
                QualStandardResponseList<String> response = (QualStandardResponseList<String>) o;
                if (view != null) {
                    view.setLoading(false);
                    if (action == 2) {
                        view.onRequestAccepted();
                    } else {
                        view.onRequestDeclined();
                    }
                    // The list reloads only after a successful response and only while the view is
                    // attached.
                    loadPendingRequests();
                }
            }

            @Override
            public void c(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void a() {
            }

        };
        request.b(observer);
        // The observer is added to the disposables after subscribing, so clearing them cancels the
        // pending request.
        disposables.c(observer);
    }

}
