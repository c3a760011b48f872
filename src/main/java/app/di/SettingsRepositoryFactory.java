package app.di;

import android.app.Application;

import app.data.repository.SettingsRepository;
import app.helpers2.NetworkInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of SettingsRepository. Each get() builds a new one from the Application itself, the
 * NetworkInfoHelper and the API.
 */
public final class SettingsRepositoryFactory implements Provider<SettingsRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<NetworkInfoHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public SettingsRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<NetworkInfoHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SettingsRepository get() {
        // Providers run in the order application, helper, api. If one throws, the later ones are
        // not called.
        Application application = applicationProvider.get();
        NetworkInfoHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // A null module throws NullPointerException only after all three providers have run.
        Objects.requireNonNull(module);
        return new SettingsRepository(application, helper, api);
    }
}
