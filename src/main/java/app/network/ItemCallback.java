/*
 * Routes a single-item Retrofit result to the repository's network listener, read when the
 * response arrives. Successful responses with non-null data go to onSuccess, those with null data
 * and all unsuccessful ones to onResponse, and successful responses without a body to onStart.
 */
package app.network;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemCallback implements Callback {

    public final BaseNetworkRepository repository;

    public ItemCallback(BaseNetworkRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response == null) {
            repository.network.onStart();
        }
        if (response.isSuccessful()) {
            if (response.body() == null) {
                repository.network.onStart();
                return;
            }
            // The body must be a QualStandardResponse, or this cast throws ClassCastException.
            if (((QualStandardResponse) response.body()).getData() != null) {
                repository.network.onSuccess(response);
            } else {
                repository.network.onResponse(response);
            }
        } else {
            repository.network.onResponse(response);
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Transport errors, such as a failed connection, reach the listener here rather than
        // through onResponse.
        repository.network.onFailure(t);
    }
}
