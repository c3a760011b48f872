/*
 * Receives the result of a profile update for EditProfileFragment. Each callback first hides the
 * fragment's progress. A successful HTTP response toasts updated_successfully, onSuccess passes
 * the response to handleError, and a failure toasts a generic error.
 */
package app.ui.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class ProfileUpdateCallback implements INetworkList<String> {
    public final EditProfileFragment fragment;

    public ProfileUpdateCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToastResOrError(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();

        // Only the HTTP status is checked; the body is not read.
        if (response.isSuccessful()) {
            fragment.showToastResOrError(R.string.updated_successfully);
        }
    }
}
