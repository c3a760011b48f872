/*
 * Builds a SessionRepository on each get() from the Application, an AppInfoHelper and the API
 * object. Each provider is asked once per call, in that order, and nothing is cached, so sharing
 * of the helper or API depends on the providers.
 */
package app.di;

import android.app.Application;

import app.data.repository.SessionRepository;
import app.helpers2.AppInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Provider<SessionRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<AppInfoHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public SessionRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<AppInfoHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SessionRepository get() {
        Application application = applicationProvider.get();
        AppInfoHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // This check runs after all three providers, so their side effects occur even with a null
        // module.
        Objects.requireNonNull(module);
        // The Application object itself is passed, not its application context.
        return new SessionRepository(application, helper, api);
    }
}
