/*
 * Builds a PartyRepository on each get() from the Application's context, a SystemInfoHelper and
 * the API object. Four providers are called per get(), in the order application, BaseHelper, API,
 * SystemInfoHelper. If more than one would fail, that order decides which exception surfaces. The
 * module null check comes only after all four.
 */
package app.di;

import android.app.Application;

import app.data.repository.PartyRepository;
import app.helpers2.BaseHelper;
import app.helpers2.SystemInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of PartyRepository. The constructor takes the application context, then the
 * SystemInfoHelper from storeProvider, then the API, in that order.
 */
public final class PartyRepositoryFactory implements Provider<PartyRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    /**
     * This supplies a BaseHelper whose result never reaches PartyRepository.
     */
    public final Provider<BaseHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;
    public final Provider<SystemInfoHelper> storeProvider;

    public PartyRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<BaseHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider, Provider<SystemInfoHelper> storeProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public PartyRepository get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // The store is fetched after the API, although the constructor takes it before the API.
        SystemInfoHelper store = storeProvider.get();
        Objects.requireNonNull(module);
        // PendingRequestRepository takes the API before the store, so arguments copied between the
        // two factories must be reordered.
        return new PartyRepository(application.getApplicationContext(), store, api);
    }
}
