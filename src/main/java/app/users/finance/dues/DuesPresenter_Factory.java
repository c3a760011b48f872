package app.users.finance.dues;

import app.data.repository.SessionRepository;
import app.helpers2.AppInfoHelper;

public final class DuesPresenter_Factory implements k.a.a<DuesPresenter> {
    public final k.a.a<SessionRepository> repositoryProvider;
    public final k.a.a<AppInfoHelper> serviceProvider;

    public DuesPresenter_Factory(k.a.a<AppInfoHelper> serviceProvider, k.a.a<SessionRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DuesPresenter get() {
        // AppInfoHelper is requested but never passed on. Each get() returns a new DuesPresenter
        // built with the SessionRepository.
        serviceProvider.get();
        return new DuesPresenter(repositoryProvider.get());
    }
}
