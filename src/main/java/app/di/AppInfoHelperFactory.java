/*
 * Builds an AppInfoHelper on each get() from the Application the provider yields. The
 * SystemInfoHelper provider is also called on every get(), so its construction work and any
 * exception it throws happen before the AppInfoHelper is made.
 */
package app.di;

import android.app.Application;

import app.helpers2.AppInfoHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class AppInfoHelperFactory implements Provider<AppInfoHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SystemInfoHelper> helperProvider;

    public AppInfoHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SystemInfoHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public AppInfoHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        // The helper receives the Application object itself, not its application context.
        return new AppInfoHelper(application);
    }
}
