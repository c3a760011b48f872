/*
 * Receives the result of removing one helper and, on success, drops it from HelpersFragment's list
 * by the position captured when the user confirmed. Every callback hides the fragment's progress;
 * a failure toasts a generic error.
 */
package app.ui.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class RemoveHelperCallback implements INetworkList<UserHelpers> {
    public final HelpersFragment fragment;
    public final int position;

    public RemoveHelperCallback(HelpersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToastResOrError(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        fragment.dismissProgress();

        if (response.isSuccessful() && response.body() != null) {
            // position is still the index from the confirmation dialog; remove(int) throws
            // IndexOutOfBoundsException if helpers has meanwhile shrunk to that size or less.
            fragment.helpers.remove(position);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
