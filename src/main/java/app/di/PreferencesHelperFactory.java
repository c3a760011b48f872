/*
 * Builds a PreferencesHelper on each get() from the Application object alone. It takes no other
 * helper, and the module is only checked for null.
 */
package app.di;

import android.app.Application;

import app.helpers2.PreferencesHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Provider<PreferencesHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;

    public PreferencesHelperFactory(NetworkModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferencesHelper get() {
        Application application = applicationProvider.get();
        Objects.requireNonNull(module);
        // The Application itself is passed, not its context.
        return new PreferencesHelper(application);
    }
}
