/*
 * Routes a list Retrofit result to the repository's networkList listener, read when the response
 * arrives. For a successful response, a missing body goes to onStart, a non-null getResponse() to
 * onResponse and anything else to onSuccess. Unsuccessful responses go to onSuccess and transport
 * errors to onFailure.
 */
package app.network;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListCallback implements Callback {

    public final BaseNetworkRepository repository;

    public ListCallback(BaseNetworkRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response == null) {
            repository.networkList.onStart();
        }

        if (response.isSuccessful()) {
            if (response.body() == null) {
                repository.networkList.onStart();
            } else if (((QualStandardResponseList) response.body()).getResponse() != null) {
                repository.networkList.onResponse(response);
            } else {
                repository.networkList.onSuccess(response);
            }
        } else {
            repository.networkList.onSuccess(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        repository.networkList.onFailure(t);
    }
}
