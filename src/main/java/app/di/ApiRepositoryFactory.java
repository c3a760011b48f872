package app.di;

import android.app.Application;

import app.data.repository.UserRepository;
import app.helpers2.ChatNodeHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import k.a.a;

/**
 * Provider of UserRepository. Each get() builds a new one from the application context, the
 * ChatNodeHelper and the API.
 */
public final class ApiRepositoryFactory implements a<UserRepository> {
    public final NetworkModule module;
    public final a<Application> applicationProvider;
    public final a<ChatNodeHelper> helperProvider;
    public final a<QApiCallInterface> apiProvider;

    public ApiRepositoryFactory(NetworkModule module, a<Application> applicationProvider, a<ChatNodeHelper>
            helperProvider, a<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public UserRepository get() {
        // Providers run in the order application, helper, api. If one throws, the later ones are
        // not called.
        Application application = applicationProvider.get();
        ChatNodeHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // A null module throws NullPointerException only after all three providers have run.
        Objects.requireNonNull(module);
        return new UserRepository(application.getApplicationContext(), helper, api);
    }
}
