/*
 * Builds a NetworkInfoHelper on each get() from the Application object. The SystemInfoHelper
 * provider is called every time as well, so its construction and any exception it raises come
 * first, before the module null check.
 */
package app.di;

import android.app.Application;

import app.helpers2.NetworkInfoHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkInfoHelperFactory implements Provider<NetworkInfoHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SystemInfoHelper> helperProvider;

    public NetworkInfoHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SystemInfoHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public NetworkInfoHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        return new NetworkInfoHelper(application);
    }
}
