/*
 * Lists all party events. On view creation it ties an adapter to the fragment's events list. About
 * 300 ms later it shows ViewSwitcher child 0 and starts the all-events request with a
 * PartyEventsCallback, which fills that list and switches to child 1.
 */
package party.club;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.PartyEvent;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

public class PartyEventsFragment extends BaseFragment {

    public ViewSwitcher viewSwitcher;
    public BaseRecyclerView recyclerView;
    public PartyEventAdapter partyAdapter;
    /**
     * Shared with partyAdapter and refilled in place by PartyEventsCallback, so the field stays
     * final and the list is never replaced.
     */
    public final ArrayList<PartyEvent> events = new ArrayList<>();
    public static final int START_PAGE = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.party_events_fragment, container, false);
    }

    @Override
    public void bindViews(View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        partyAdapter = new PartyEventAdapter(context, this.events);
        recyclerView.setAdapter(partyAdapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_events_found));

        partyAdapter.notifyDataSetChanged();

        // A Handler created with no looper argument binds to the main thread here, so run executes
        // there and may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    viewSwitcher.setDisplayedChild(0);
                    // Cleared just before getInstanceWithList is called with this fragment's
                    // callback.
                    UserRepository.instance = null;
                    BaseNetworkRepository repository =
                            UserRepository.getInstanceWithList(
                                    new PartyEventsCallback(PartyEventsFragment.this), SessionManager.accessToken);
                    // The response goes to a ListCallback, which receives the repository built
                    // above.
                    ApiClient.getClient(repository.token).apiService.getAllEvents("2")
                            .enqueue(new ListCallback(repository));
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }, 300L);
    }
}
