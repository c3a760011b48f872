/*
 * Each get() hands a Gson and an OkHttpClient to NetworkModule.provideRetrofit. That method builds
 * a Retrofit on the configured base URL, with Gson conversion and RxJava2 call adapters.
 */
package app.di;

import com.google.gson.Gson;
import retrofit2.Retrofit;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RetrofitFactory implements Provider<Retrofit> {
    public final NetworkModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // Gson is fetched before the client because Java evaluates arguments left to right.
        return module.provideRetrofit(gsonProvider.get(), clientProvider.get());
    }
}
