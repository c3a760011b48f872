/*
 * Builds a ChatRepository on each get() from the Application, a ChatNodeHelper and the API object,
 * asking each provider once per call in that order. Whether repositories share a helper or API
 * instance depends entirely on the injected providers, since this factory caches nothing.
 */
package app.di;

import android.app.Application;

import app.data.repository.ChatRepository;
import app.helpers2.ChatNodeHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of ChatRepository. Each get() builds a new one from the application context, the
 * ChatNodeHelper and the API.
 */
public final class ChatRepositoryFactory implements Provider<ChatRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<ChatNodeHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public ChatRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<ChatNodeHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ChatRepository get() {
        Application application = applicationProvider.get();
        ChatNodeHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // The module is checked only after all three providers have run, so their side effects
        // still happen when the module is null.
        Objects.requireNonNull(module);
        // The repository gets the application context, not the Application object.
        return new ChatRepository(application.getApplicationContext(), helper, api);
    }
}
