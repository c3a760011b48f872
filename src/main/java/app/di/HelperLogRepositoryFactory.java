/*
 * Builds a HelperLogRepository on each get() from the Application, a UserInfoHelper and the API
 * object. It fetches them from their providers in that order, once per call, and checks the module
 * for null only after all three have been obtained.
 */
package app.di;

import android.app.Application;

import app.data.repository.HelperLogRepository;
import app.helpers2.UserInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

public final class HelperLogRepositoryFactory implements Provider<HelperLogRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<UserInfoHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public HelperLogRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<UserInfoHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public HelperLogRepository get() {
        Application application = applicationProvider.get();
        UserInfoHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        Objects.requireNonNull(module);
        // It passes the Application object itself, unlike ChatRepositoryFactory, which passes the
        // application context.
        return new HelperLogRepository(application, helper, api);
    }
}
