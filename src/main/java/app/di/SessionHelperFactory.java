/*
 * Builds a SessionHelper on each get() from the Application's context. The SystemInfoHelper
 * provider is called on every get() as well, so its construction and failures happen before the
 * SessionHelper is made and before the module check.
 */
package app.di;

import android.app.Application;

import app.helpers2.SessionHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionHelperFactory implements Provider<SessionHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SystemInfoHelper> helperProvider;

    public SessionHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SystemInfoHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public SessionHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        // The helper gets getApplicationContext(), not the Application object.
        return new SessionHelper(application.getApplicationContext());
    }
}
