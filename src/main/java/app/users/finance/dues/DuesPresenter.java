package app.users.finance.dues;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import app.data.repository.SessionRepository;
import app.ui.base.BaseViewModel;

public class DuesPresenter extends BaseViewModel<DuesView> {

    public final SessionRepository repository;

    public DuesPresenter(SessionRepository repository) {
        this.repository = repository;
    }

    /**
     * Fetches all dues using the stored token. On success progress is hidden and the list goes to
     * showDues. On failure the parsed error message is shown. Both are skipped when there is no
     * view.
     */
    public void loadDues() {
        j.a.j.a disposables = getDisposables();
        j.a.d_2<QualStandardResponseList<DueItem>> single = repository.api.getAllDues(repository.store.getToken());
        single = single.d(j.a.p.a.a_4)
                .a(j.a.i.a.a.a());

        j.a.n.a observer = new j.a.n.a() {
            @Override
            public void e() {
                if (view != null) view.showProgress(true);
            }

            @Override
            public void g(Object o) {
                QualStandardResponseList<DueItem> dashboardResponse = (QualStandardResponseList<DueItem>) o;
                if (view != null) {
                    view.showProgress(false);
                    view.showDues(dashboardResponse.getResponse());
                }
            }

            @Override
            public void c(Throwable e) {
                if (view != null) {
                    view.showProgress(false);
                    view.showError(parseError(e).getMessage());
                }
            }

            @Override
            public void a() {
            }

        };
        single.b(observer);
        // After subscribing, the observer is kept in the presenter's disposables container.
        disposables.c(observer);
    }
}
