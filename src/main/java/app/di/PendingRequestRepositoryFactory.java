package app.di;

import android.app.Application;

import app.data.repository.PendingRequestRepository;
import app.helpers2.SessionHelper;
import app.helpers2.SystemInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of PendingRequestRepository. The constructor takes the application context, then the API, then
 * the SystemInfoHelper from storeProvider.
 */
public final class PendingRequestRepositoryFactory implements Provider<PendingRequestRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SessionHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;
    public final Provider<SystemInfoHelper> storeProvider;

    public PendingRequestRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SessionHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider, Provider<SystemInfoHelper> storeProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public PendingRequestRepository get() {
        // Providers run in a fixed order: application, helper, api, store. If one throws, the
        // later ones are not called.
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        SystemInfoHelper store = storeProvider.get();
        Objects.requireNonNull(module);
        // The API comes before the store here, the reverse of the PartyRepository argument
        // order.
        return new PendingRequestRepository(application.getApplicationContext(), api, store);
    }
}
