package app.di;

import android.app.Application;

import app.helpers2.BaseHelper;
import app.helpers2.SystemInfoHelper;

import java.util.Objects;

import k.a.a;

/**
 * Provider of BaseHelper. Each get() builds a new one from the application context, not from the
 * Application object.
 */
public final class GatewayFactory implements a<BaseHelper> {
    public final NetworkModule module;
    public final a<Application> applicationProvider;
    public final a<SystemInfoHelper> helperProvider;

    public GatewayFactory(NetworkModule module, a<Application> applicationProvider, a<SystemInfoHelper>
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
        // A null module throws NullPointerException here, after both providers have already been
        // called.
        Objects.requireNonNull(module);
        return new BaseHelper(application.getApplicationContext());
    }
}
