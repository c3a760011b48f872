/*
 * Supplies a TrainerSlotRepository for each get(). The application, NetworkInfoHelper and API
 * providers are each called once, in that order, and then the module is checked for null. Because
 * nothing is cached here, a second get() asks all three providers again. Whether two repositories
 * share a helper or API instance therefore depends on those providers.
 */
package app.di;

import android.app.Application;

import app.data.repository.TrainerSlotRepository;
import app.helpers2.NetworkInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of TrainerSlotRepository. Each get() builds a new one from the Application itself, the
 * NetworkInfoHelper and the API.
 */
public final class TrainerSlotRepositoryFactory implements Provider<TrainerSlotRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<NetworkInfoHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public TrainerSlotRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<NetworkInfoHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public TrainerSlotRepository get() {
        Application application = applicationProvider.get();
        NetworkInfoHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // The module check follows all three provider calls, so their side effects still happen
        // when the module is null.
        Objects.requireNonNull(module);
        return new TrainerSlotRepository(application, helper, api);
    }
}
