package party.detail;

import app.data.repository.NotificationRepository;
import app.helpers2.BaseHelper;

import javax.inject.Provider;

/**
 * Builds a PartyPresenter from the repository provider.
 */
public final class PartyPresenterFactory implements Provider<PartyPresenter> {
    public final Provider<BaseHelper> appProvider;
    public final Provider<NotificationRepository> apiProvider;

    public PartyPresenterFactory(Provider<BaseHelper> appProvider,
                                 Provider<NotificationRepository> apiProvider) {
        this.appProvider = appProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PartyPresenter get() {
        // the helper is resolved but the presenter only takes the repository
        appProvider.get();
        // Each get() builds a new presenter; nothing is cached.
        NotificationRepository api = apiProvider.get();
        return new PartyPresenter(api);
    }
}
