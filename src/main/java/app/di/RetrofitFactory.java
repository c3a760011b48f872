package app.di;

import com.google.gson.Gson;

import k.a.a;
import okhttp3.OkHttpClient;

public final class RetrofitFactory implements a<q.z> {
    public final NetworkModule module;
    public final a<Gson> gsonProvider;
    public final a<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, a<Gson> gsonProvider, a<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public q.z get() {
        // The Gson provider is called before the client provider. provideRetrofit then rejects a
        // null Gson.
        return module.provideRetrofit(gsonProvider.get(), clientProvider.get());
    }
}
