/*
 * Shows the events returned by getUserEvent in a list, loading them when the view is created and
 * again when an edit returns OK. The fragment owns the events list and hands it to a
 * PartyEventAdapter in mode 1, so the network callbacks only change that list and notify the
 * adapter. loadEvents shows ViewSwitcher child 0 while the request runs, and every callback except
 * onStart switches back to child 1. Row taps start AddPartyActivity through this fragment, and
 * onActivityResult closes the loop by calling loadEvents.
 */
package party.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import java.util.ArrayList;

import retrofit2.Response;

public class UserPartyEventsFragment extends BaseFragment implements PartyEventAdapter.EventSelectListener {
    public final ArrayList<PartyEvent> events = new ArrayList<>();
    public BaseRecyclerView recyclerView;
    public ViewSwitcher viewSwitcher;
    public PartyEventAdapter adapter;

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
        // Mode 1 makes rows show their status and respond to taps; listener is set right after so
        // the adapter can send taps back here.
        adapter = new PartyEventAdapter(1, context, events);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_events_found));
        adapter.notifyDataSetChanged();
        adapter.listener = this;
        // The first load is deferred by 200 ms through a Handler on the current looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadEvents();
            }
        }, 200);

    }

    public void loadEvents() {
        try {
            // Emptied before the request, so onFailure, which does not touch the list, leaves no
            // rows rather than older ones.
            events.clear();
            viewSwitcher.setDisplayedChild(0);
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<PartyEvent>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<PartyEvent>> response) {
                    viewSwitcher.setDisplayedChild(1);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<PartyEvent>> response) {
                    viewSwitcher.setDisplayedChild(1);
                    // The list is cleared again so a reload never appends to older rows. It stays
                    // empty unless the response is successful and its body is non-null.
                    events.clear();
                    if (response.isSuccessful() && response.body() != null) {
                        events.addAll(response.body().getResponse());
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable t) {
                    viewSwitcher.setDisplayedChild(1);
                    adapter.notifyDataSetChanged();
                    showToastRes(R.string.some_thing_went_wrong);
                }
            }, SessionManager.accessToken);
            // enqueue runs the request asynchronously; getUserEvent always receives the literal
            // "1".
            ApiClient.getClient(repository.token).apiService.getUserEvent("1").enqueue(new ListCallback(repository));
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled edit, leaves the list unchanged.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            loadEvents();
        }
    }
}
