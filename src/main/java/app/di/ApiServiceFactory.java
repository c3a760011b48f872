package app.di;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import k.a.a;

/**
 * Provider of QApiCallInterface, obtained from the provided q.z through retrofit.b on every get().
 */
public final class ApiServiceFactory implements a<QApiCallInterface> {
    public final NetworkModule module;
    public final a<q.z> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, a<q.z> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QApiCallInterface get() {
        q.z retrofit = retrofitProvider.get();
        Objects.requireNonNull(module);
        QApiCallInterface api = retrofit.b(QApiCallInterface.class);
        // A null result is rejected with the quoted message and never reaches callers.
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
