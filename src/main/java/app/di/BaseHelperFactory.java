/*
 * Builds a BaseHelper on each get() from the Application's context. The SystemInfoHelper provider
 * is still called each time, so its side effects and exceptions occur first, before the module
 * null check.
 */
package app.di;

import android.app.Application;

import app.helpers2.BaseHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseHelperFactory implements Provider<BaseHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SystemInfoHelper> helperProvider;

    public BaseHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SystemInfoHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public BaseHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        // This passes getApplicationContext(), whereas AppInfoHelperFactory passes the Application
        // object.
        return new BaseHelper(application.getApplicationContext());
    }
}
