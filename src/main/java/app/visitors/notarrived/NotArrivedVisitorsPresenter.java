package app.visitors.notarrived;

import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.HelperLogRepository;
import app.ui.base.BaseViewModel;

/**
 * Loads the visitors marked as not arrived, using the session token, and hands them to the
 * attached view.
 */
public class NotArrivedVisitorsPresenter extends BaseViewModel<NotArrivedVisitorsView> {


    public final HelperLogRepository component;

    public NotArrivedVisitorsPresenter(HelperLogRepository component) {
        this.component = component;
    }


    public void loadNotArrivedVisitors() {
        j.a.j.a disposables = getDisposables();
        // request on the scheduler given by the library, deliver results on the main thread
        j.a.d_2<QualStandardResponseList<VisitorModel>> request = component.api
                .getNotArrivedVisitors(component.session.getToken())
                .d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());
        j.a.n.a observer = new j.a.n.a() {
            @Override
            public void e() {
                // The view may be detached before a callback runs, so every callback checks it for
                // null first.
                if (view != null) view.setLoading5(true);
            }

            @Override
            public void g(Object o) {
                // Unchecked cast; it holds only while the request keeps the element type declared
                // above.
                QualStandardResponseList<VisitorModel> model = (QualStandardResponseList<VisitorModel>) o;
                if (view != null){
                    // Loading is cleared both here and in the error callback, so either outcome
                    // ends it.
                    view.setLoading5(false);
                    view.showNotArrivedVisitors(model.getResponse());
                }
            }

            @Override
            public void c(Throwable throwable) {
                if (view != null) {
                    view.setLoading5(false);
                    // Only the parsed message reaches the view; the throwable itself is not passed
                    // on.
                    view.showError(parseError(throwable).getMessage());
                }
            }

            @Override
            public void a() {
                // nothing to do on completion
            }
        };
        request.b(observer);
        disposables.c(observer);
    }
}
