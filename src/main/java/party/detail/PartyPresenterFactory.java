/*
 * Provider that builds a new PartyPresenter on every get call, using the injected repository
 * provider.
 */
package party.detail;

import app.data.repository.PartyRepository;
import app.helpers2.BaseHelper;

import javax.inject.Provider;

public final class PartyPresenterFactory implements Provider<PartyPresenter> {
    public final Provider<BaseHelper> helperProvider;
    public final Provider<PartyRepository> repositoryProvider;

    public PartyPresenterFactory(Provider<BaseHelper> helperProvider,
                                 Provider<PartyRepository> repositoryProvider) {
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Two calls give two separate presenters, each holding whatever repository the provider
     * returns at that moment.
     */
    @Override
    public PartyPresenter get() {
        // the helper is resolved but the presenter only takes the repository
        helperProvider.get();
        PartyRepository repository = repositoryProvider.get();
        return new PartyPresenter(repository);
    }
}
