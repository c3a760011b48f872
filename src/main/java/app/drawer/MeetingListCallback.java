/*
 * Receives the meeting list request for MeetingsFragment and writes into that fragment's meetings
 * list, adapter and view switcher. A successful body replaces the list contents. Responses routed
 * to onSuccess go to handleError. Transport failures show a toast and leave the switcher on the
 * child the fragment set.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.MeetingModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class MeetingListCallback implements INetworkList<MeetingModel> {
    public final MeetingsFragment parent;

    public MeetingListCallback(MeetingsFragment meetingsFragment) {
        parent = meetingsFragment;
    }

    @Override
    public void onStart() {
        parent.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<MeetingModel>> response) {
        parent.dismissProgress();
        // Child 1 is shown whether or not the response is successful.
        parent.switcher.setDisplayedChild(1);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The list is cleared first, so a second fetch replaces the rows it already shows.
                parent.meetings.clear();
                parent.meetings.addAll(response.body().getResponse());
            }
        }
        // Runs for every response, including unsuccessful ones, where the list keeps its previous
        // rows.
        parent.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<MeetingModel>> response) {
        parent.dismissProgress();
        // handleError gets the response first, then child 1 is shown.
        parent.handleError(response);
        parent.switcher.setDisplayedChild(1);
    }

    @Override
    public void onFailure(Throwable t) {
        parent.dismissProgress();
        parent.showToastResOrError(R.string.some_thing_went_wrong);
    }
}
