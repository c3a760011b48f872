/*
 * Lists meetings fetched with getMeetingByAdmin("1") in a recycler view. bindViews attaches the
 * adapter to the meetings list and sets the empty message. onViewCreated shows switcher child 0
 * and enqueues the request, and MeetingListCallback writes the result back into meetings, adapter
 * and switcher. Both switcher and adapter are assigned in bindViews and read afterwards, so
 * binding must come first.
 */
package app.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.MeetingModel;

import app.adapter.MeetingAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

public class MeetingsFragment extends BaseFragment {
    /**
     * Final and shared by reference with MeetingAdapter, so the callback edits it in place.
     */
    public final ArrayList<MeetingModel> meetings = new ArrayList<>();
    public MeetingAdapter adapter;
    public ViewSwitcher switcher;

    @Override
    public void bindViews(View view) {
        BaseRecyclerView listView = view.findViewById(R.id.rv_meeting);
        // Shown by BaseRecyclerView when the list has no rows, for example before the first
        // response or after an empty one.
        listView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_meeting_found));
        switcher = view.findViewById(R.id.view_switcher);
        // The adapter shares the meetings list that MeetingListCallback fills.
        listView.setAdapter(adapter = new MeetingAdapter(context, meetings));
        adapter.notifyDataSetChanged();
    }

    /**
     * meetings is a field of the fragment, not of the view. It keeps its rows when the view is
     * recreated, until the fetch started here again replaces them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // Child 0 stays until MeetingListCallback switches to child 1. A transport failure
            // leaves it on child 0.
            switcher.setDisplayedChild(0);
            // The shared static instance is cleared just before getInstanceWithList is given a new
            // MeetingListCallback.
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new MeetingListCallback(this), SessionManager.accessToken);
            // The request is asynchronous; its result returns through ListCallback to the
            // repository built above.
            ApiClient.getClient(repository.token).apiService.getMeetingByAdmin("1").enqueue(new ListCallback(repository));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_meetings, container, false);
    }
}
