/*
 * Screen listing announcements. bindViews wires a BaseRecyclerView to an AnnouncementAdapter over
 * the announcements list and finds the view switcher. onViewCreated then shows child 0 and
 * enqueues the request, and AnnouncementsCallback writes the results back into these public
 * fields.
 */
package app.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.AnnouncementModel;

import java.util.ArrayList;

import app.adapter.AnnouncementAdapter;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

public class AnnouncementsFragment extends BaseFragment {

    public ViewSwitcher switcher;
    /**
     * Final, so the adapter and AnnouncementsCallback keep working on one list instance.
     */
    public final ArrayList<AnnouncementModel> announcements = new ArrayList<>();
    public AnnouncementAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_announcement, container, false);
    }

    @Override
    public void bindViews(View view) {
        BaseRecyclerView recyclerView = view.findViewById(R.id.rv_announcements);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_announcement_found));
        switcher = view.findViewById(R.id.view_switcher);
        adapter = new AnnouncementAdapter(activity, announcements);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // switcher is assigned in bindViews, so that must have run first. Child 0 stays
            // visible until the callback switches to child 1.
            switcher.setDisplayedChild(0);
            // The shared UserRepository.instance is cleared before getInstanceWithList is asked
            // for a repository carrying this fragment's callback and the session token, which
            // ListCallback then receives.
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new AnnouncementsCallback(this), SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.getAnnouncementByAdmin("2").enqueue(new ListCallback(repository));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
