package party.detail;

import app.data.repository.NotificationRepository;
import app.helpers2.BaseHelper;

/**
 * Builds a PartyPresenter from the repository provider.
 */
public final class PartyPresenterFactory implements k.a.a<PartyPresenter> {
    public final k.a.a<BaseHelper> appProvider;
    public final k.a.a<NotificationRepository> apiProvider;

    public PartyPresenterFactory(k.a.a<BaseHelper> appProvider,
                                 k.a.a<NotificationRepository> apiProvider) {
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
