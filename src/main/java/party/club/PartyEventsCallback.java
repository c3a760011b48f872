package party.club;

import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import q.y;

/**
 * Fills the fragment's event list from the response and refreshes its adapter.
 */
public class PartyEventsCallback implements INetworkList<PartyEvent> {
    public final PartyEventsFragment fragment;

    public PartyEventsCallback(PartyEventsFragment partyFragment) {
        fragment = partyFragment;
    }

    public void onStart() {

    }

    public void onSuccess(y<QualStandardResponseList<PartyEvent>> response) {
        fragment.viewSwitcher.setDisplayedChild(1);
        fragment.partyAdapter.a_4.a();
    }

    public void onFailure(Throwable t) {
    }

    public void onResponse(y<QualStandardResponseList<PartyEvent>> response) {
        // Child 1 is shown for every response, including ones without a usable body.
        fragment.viewSwitcher.setDisplayedChild(1);

        if (response.a() && response.b != null) {
            // Appends to the existing list rather than replacing it.
            fragment.events.addAll(response.b.getResponse());
        }
        fragment.partyAdapter.a_4.a();
    }
}
