/*
 * A javax.inject Provider that builds a PendingRequestsPresenter from the repository provider each
 * time get() is called.
 */
package pending.requests;

import app.data.repository.PendingRequestRepository;
import app.helpers2.SessionHelper;

import javax.inject.Provider;

public final class PendingRequestsPresenterFactory implements Provider {
    /**
     * Only the repository reaches the presenter; the session helper is fetched and not used.
     */
    public final Provider<SessionHelper> sessionHelperProvider;
    public final Provider<PendingRequestRepository> repositoryProvider;

    public PendingRequestsPresenterFactory(Provider<SessionHelper> sessionHelperProvider, Provider<PendingRequestRepository> repositoryProvider) {
        this.sessionHelperProvider = sessionHelperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        sessionHelperProvider.get();
        PendingRequestRepository repository = repositoryProvider.get();
        // Nothing is cached: every get() returns a new presenter.
        return new PendingRequestsPresenter(repository);
    }
}
