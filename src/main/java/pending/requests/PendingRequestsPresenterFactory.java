package pending.requests;

import app.data.repository.ReportRepository;
import app.helpers2.SessionHelper;

public final class PendingRequestsPresenterFactory implements k.a.a {
    /**
     * Despite the names, repositoryProvider supplies SessionHelper and apiProvider supplies
     * ReportRepository. Only the latter reaches the presenter.
     */
    public final k.a.a<SessionHelper> repositoryProvider;
    public final k.a.a<ReportRepository> apiProvider;

    public PendingRequestsPresenterFactory(k.a.a<SessionHelper> repositoryProvider, k.a.a<ReportRepository> apiProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        repositoryProvider.get();
        ReportRepository reportRepository = apiProvider.get();
        return new PendingRequestsPresenter(reportRepository);
    }
}
