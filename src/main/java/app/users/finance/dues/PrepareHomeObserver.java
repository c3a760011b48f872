package app.users.finance.dues;

import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * On success it prepares the home view, then starts a home-data request handled by HomeObserver.
 */
public class PrepareHomeObserver extends j.a.n.a {

    public final DuesPresenter presenter;

    public PrepareHomeObserver(DuesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void e() {
        if (presenter.view != null) {
            presenter.view.setLoading(true);
        }
    }

    @Override
    public void c(Throwable e) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    @Override
    public void a() {
    }

    @Override
    public void g(Object o) {
        // The list contents are never read. Success alone triggers the next step.
        QualStandardResponseList genericResponse = (QualStandardResponseList) o;
        if (presenter.view != null) {
            // This step uses setLoading, while the HomeObserver that follows uses showProgress.
            presenter.view.setLoading(false);
            presenter.view.prepareHome();

            // Load the home data once the view is prepared
            j.a.j.a disposables = presenter.getDisposables();
            j.a.d_2<QualStandardResponse<HomeData>> single = presenter.repository.api.getHomeData(presenter.repository.store.getToken());
            single = single.d(j.a.p.a.a_4)
                    .a(j.a.i.a.a.a());
            // The HomeObserver subscription is kept in the presenter's disposables, and it is made
            // only while a view is present.
            disposables.c(single.e(new HomeObserver(presenter)));
        }
    }
}
