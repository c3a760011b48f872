/*
 * Holds the state shared by repository subclasses and by ItemCallback and ListCallback: an access
 * token and two result listeners, one for single-item and one for list responses. parseErrorBody
 * converts a failed response's error body with the client's Retrofit converter.
 */
package app.network;

import androidx.annotation.NonNull;

import com.zenrarex.rehwasi.data.models.AccessToken;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import app.network.retrofit.ApiClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class BaseNetworkRepository<T> {

    public AccessToken token;
    public INetwork network;
    public INetworkList networkList;

    // converts the error body of a failed response into a QualStandardResponse
    public static <T> QualStandardResponse<T> parseErrorBody(@NonNull Response<?> response) {
        Converter<ResponseBody, QualStandardResponse<T>> errorConverter = ApiClient.getClient(null).retrofit
                .responseBodyConverter(QualStandardResponse.class, new Annotation[0]);
        try {
            return errorConverter.convert(response.errorBody());
        } catch (IOException e) {
            // An error body that cannot be read or converted yields an empty QualStandardResponse
            // instead of an exception.
            return new QualStandardResponse<>();
        }
    }

}
