/*
 * Each getClient call creates a new NetworkModule, client builder and Retrofit instance, and
 * nothing is cached between calls.
 */
package app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrarex.rehwasi.data.models.AccessToken;
import com.zenrarex.rehwasi.data.network.http.QAPIServices;

import app.di.NetworkModule;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Client for the callback-style QAPIServices. It shares NetworkModule's base URL, timeouts and
 * interceptors, and adds the Authorization header ("Bearer token") when a token is given.
 */
public class ApiClient {

    public final Retrofit retrofit;
    public final QAPIServices apiService;

    private ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
        this.apiService = retrofit.create(QAPIServices.class);
    }

    public static ApiClient getClient(final AccessToken token) {
        NetworkModule module = new NetworkModule();
        // newBuilder starts from a copy of the module's client settings, so the auth interceptor
        // added below changes only this client.
        OkHttpClient.Builder client = module.provideOkHttpClient().newBuilder();
        if (token != null) {
            // Type and token are joined with one space, so type "Bearer" and token "abc" give
            // "Bearer abc"; header() replaces any Authorization value already on the request.
            final String authorization = token.getType() + " " + token.getToken();
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", authorization).build()));
        }
        // The strategy is built with false when writing request bodies and true when reading
        // responses.
        Gson gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationExclusionStrategy(false))
                .addDeserializationExclusionStrategy(new AnnotationExclusionStrategy(true))
                .create();
        return new ApiClient(module.provideRetrofit(gson, client.build()));
    }
}
