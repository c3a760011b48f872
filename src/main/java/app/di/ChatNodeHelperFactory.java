/*
 * Builds a ChatNodeHelper on each get() from the Application's context. A PreferencesHelper is
 * obtained from its provider on every call, so that helper's construction runs and may throw
 * before the ChatNodeHelper is made.
 */
package app.di;

import android.app.Application;

import app.helpers2.ChatNodeHelper;
import app.helpers2.PreferencesHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatNodeHelperFactory implements Provider<ChatNodeHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<PreferencesHelper> helperProvider;

    public ChatNodeHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<PreferencesHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public ChatNodeHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        // The helper gets the application context rather than the Application.
        return new ChatNodeHelper(application.getApplicationContext());
    }
}
