package app.di;

import com.google.gson.Gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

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
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // base URL of the API; the setting rehwasi.api.url points it elsewhere (the stand-in server)
        builder.baseUrl(System.getProperty("rehwasi.api.url", "https://api.example/app/api/v1/user/"));
        // A null Gson fails here with the message "gson == null", before the converter factory is
        // registered.
        Objects.requireNonNull(gson, "gson == null");
        // Gson converter factory
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // call adapter factory
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Requests go through the client passed in, so they carry its interceptors and timeouts.
        builder.client(okHttpClient);
        // callbacks on the main thread, as Retrofit does by itself on a device (not on a plain JVM)
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        return builder.build();
    }

    // Gson with lower_case_with_underscores field naming
    public Gson provideGson() {
        // Each call returns a new Gson instance.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.enableComplexMapKeySerialization();
        return gsonBuilder.create();
    }
}
