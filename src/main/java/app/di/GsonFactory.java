/*
 * Delegates every get() to NetworkModule.provideGson, which builds a new Gson with lower-case
 * underscore field naming.
 */
package app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
    public final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return module.provideGson();
    }
}
