package pending.requests;

import app.data.repository.ReportRepository;
import app.helpers2.SessionHelper;

import javax.inject.Provider;

public final class PendingRequestsPresenterFactory implements Provider {
    /**
     * Only the repository reaches the presenter; the session helper is fetched and not used.
     */
    public final Provider<SessionHelper> sessionHelperProvider;
    public final Provider<ReportRepository> repositoryProvider;

    public PendingRequestsPresenterFactory(Provider<SessionHelper> sessionHelperProvider, Provider<ReportRepository> repositoryProvider) {
        this.sessionHelperProvider = sessionHelperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        sessionHelperProvider.get();
        ReportRepository reportRepository = repositoryProvider.get();
        return new PendingRequestsPresenter(reportRepository);
    }
}
