/*
 * Provider that builds a new DuesPresenter on each get call. It takes the SessionRepository from
 * its provider.
 */
package app.users.finance.dues;

import app.data.repository.SessionRepository;
import app.helpers2.AppInfoHelper;

import javax.inject.Provider;

public final class DuesPresenter_Factory implements Provider<DuesPresenter> {
    public final Provider<SessionRepository> repositoryProvider;
    public final Provider<AppInfoHelper> serviceProvider;

    public DuesPresenter_Factory(Provider<AppInfoHelper> serviceProvider, Provider<SessionRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DuesPresenter get() {
        // The AppInfoHelper is fetched, but its result is not passed to the presenter.
        serviceProvider.get();
        return new DuesPresenter(repositoryProvider.get());
    }
}
