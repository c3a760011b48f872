/*
 * Applies the all-events response to PartyEventsFragment. Every path switches the fragment's
 * ViewSwitcher to child 1. onResponse replaces the fragment's events list when the reply succeeds
 * with a body, and then tells the adapter, which shares that list, to redraw. A failure shows a
 * generic error toast.
 */
package party.club;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class PartyEventsCallback implements INetworkList<PartyEvent> {
    public final PartyEventsFragment fragment;

    public PartyEventsCallback(PartyEventsFragment partyFragment) {
        fragment = partyFragment;
    }

    public void onStart() {

    }

    /**
     * Only redraws; it does not copy the response into the list.
     */
    public void onSuccess(Response<QualStandardResponseList<PartyEvent>> response) {
        fragment.viewSwitcher.setDisplayedChild(1);
        fragment.partyAdapter.notifyDataSetChanged();
    }

    public void onFailure(Throwable t) {
        fragment.viewSwitcher.setDisplayedChild(1);
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    public void onResponse(Response<QualStandardResponseList<PartyEvent>> response) {
        fragment.viewSwitcher.setDisplayedChild(1);

        if (response.isSuccessful() && response.body() != null) {
            // Replaces what an earlier load put in the list.
            fragment.events.clear();
            fragment.events.addAll(response.body().getResponse());
        }
        fragment.partyAdapter.notifyDataSetChanged();
    }
}
