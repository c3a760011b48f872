package pending.requests;

import app.data.repository.ReportRepository;
import app.helpers2.SessionHelper;

import javax.inject.Provider;

public final class PendingRequestsPresenterFactory implements Provider {
    /**
     * Despite the names, repositoryProvider supplies SessionHelper and apiProvider supplies
     * ReportRepository. Only the latter reaches the presenter.
     */
    public final Provider<SessionHelper> repositoryProvider;
    public final Provider<ReportRepository> apiProvider;

    public PendingRequestsPresenterFactory(Provider<SessionHelper> repositoryProvider, Provider<ReportRepository> apiProvider) {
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
