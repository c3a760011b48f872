package app.di;

import android.app.Application;

import app.helpers2.SystemInfoHelper;
import app.helpers2.UserInfoHelper;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds a UserInfoHelper on each get() from the Application object. The SystemInfoHelper provider
 * is still called every time, so its construction and failures come before the UserInfoHelper is
 * made.
 */
public final class UserInfoHelperFactory implements Provider<UserInfoHelper> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<SystemInfoHelper> helperProvider;

    public UserInfoHelperFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SystemInfoHelper>
            helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public UserInfoHelper get() {
        Application application = applicationProvider.get();
        // the helper is requested but not passed on
        helperProvider.get();
        Objects.requireNonNull(module);
        // The Application itself is passed, not its context.
        return new UserInfoHelper(application);
    }
}
