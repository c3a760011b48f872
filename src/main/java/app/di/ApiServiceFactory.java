/*
 * Supplies the API object: each get() first takes a Retrofit from the injected provider, then asks
 * it to create an implementation of QApiCallInterface. The result therefore depends on whichever
 * Retrofit that provider returns.
 */
package app.di;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of QApiCallInterface, obtained from the provided Retrofit through retrofit.create on every get().
 */
public final class ApiServiceFactory implements Provider<QApiCallInterface> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QApiCallInterface get() {
        Retrofit retrofit = retrofitProvider.get();
        // The module is only checked for null and never used. A null module throws
        // NullPointerException after the Retrofit has already been obtained.
        Objects.requireNonNull(module);
        QApiCallInterface api = retrofit.create(QApiCallInterface.class);
        // A null from create becomes a NullPointerException with this message rather than a null
        // result.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
