/*
 * Each get() calls NetworkModule.provideOkHttpClient, which builds a new client with the request
 * interceptor and connect, write and read timeouts of 100, 100 and 300 seconds.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    public final NetworkModule module;

    public OkHttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient client = module.provideOkHttpClient();
        // A null client becomes a NullPointerException with this message.
        Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
