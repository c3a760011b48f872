/*
 * Builds a SystemInfoHelper on each get() from the Application object. The PreferencesHelper
 * provider is called every time too, so its construction work and any exception precede the
 * SystemInfoHelper and the module null check.
 */
package app.di;

import android.app.Application;

import app.helpers2.PreferencesHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class SystemInfoHelperFactory implements Provider<SystemInfoHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<PreferencesHelper> helperProvider;

    public SystemInfoHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<PreferencesHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public SystemInfoHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        return new SystemInfoHelper(application);
    }
}
