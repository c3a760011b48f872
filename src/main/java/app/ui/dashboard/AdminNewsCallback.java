/*
 * Receives the admin news list for DashBoardFragment, and every handler dismisses progress first.
 * onResponse replaces adminNewsList with the body's items and refreshes adminNewsAdapter.
 * onSuccess passes the response to handleError, and onFailure shows a generic toast.
 */
package app.ui.dashboard;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AdminNews;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

import retrofit2.Response;

public class AdminNewsCallback implements INetworkList<AdminNews> {
    public final DashBoardFragment fragment;

    public AdminNewsCallback(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<AdminNews>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onFailure(Throwable error) {
        fragment.dismissProgress();
        fragment.showToastResOrError(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<AdminNews>> response) {
        DashBoardFragment fragment = this.fragment;
        fragment.dismissProgress();
        // A reply that arrives after the fragment is no longer added leaves the list and adapter
        // alone.
        if (fragment.isAdded()) {
            // The list is cleared before the success check, so an unsuccessful reply or one with
            // no body shows an empty list rather than the old items.
            fragment.adminNewsList.clear();
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    fragment.adminNewsList.addAll(response.body().getResponse());
                }
            }
            fragment.adminNewsAdapter.notifyDataSetChanged();
        }
    }
}
