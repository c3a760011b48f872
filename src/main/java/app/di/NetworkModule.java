package app.di;

import com.google.gson.Gson;

import g.f.c.c_2;
import g.f.c.e_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

//Module which provides all required dependencies about network
public class NetworkModule {

    /**
     * Each call returns a new client. Reads may wait up to 300 s, three times the 100 s limit for
     * connecting and writing.
     */
    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Logging interceptor, level NONE so nothing is logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);

        // building the OkHttpClient with interceptors and timeout
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(RequestInterceptor.INSTANCE)
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
    }

    // retrofit depends on the GSON and OkHttpClient
    // such that it can convert REST responses with Gson
    // and perform all REST requests using the OkHttpClient
    public q.z provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        q.z.b_2 builder = new q.z.b_2();
        // base URL of the API
        builder.a("https://api.example/app/api/v1/user/");
        // A null Gson fails here with the message "gson == null", before the converter factory is
        // registered.
        Objects.requireNonNull(gson, "gson == null");
        // Gson converter factory
        builder.d.add(new q.f0.a.a(gson));
        // call adapter factory
        builder.e.add(new q.e0.a.g_2(null, false));
        // Requests go through the client passed in, so they carry its interceptors and timeouts.
        builder.c(okHttpClient);
        return builder.b();
    }

    // Gson with lower_case_with_underscores field naming
    public Gson provideGson() {
        // Each call returns a new Gson instance.
        e_2 gsonBuilder = new e_2();
        gsonBuilder.c = c_2.LOWER_CASE_WITH_UNDERSCORES;
        gsonBuilder.k = true;
        return gsonBuilder.a();
    }
}
