/*
 * Shows the user's notifications in a list inside a ViewSwitcher, with child 0 shown while a
 * request runs and child 1 shown afterwards. `onViewCreated` relies on `bindViews` having already
 * set the view fields. The first fetch is posted 300 ms after view creation, and pull-to-refresh
 * reruns the same static `loadNotifications`. That method builds a repository around a new
 * NotificationsListener and enqueues the Retrofit call. The listener then writes into this
 * fragment's `items` list, which the adapter shares, and notifies the adapter.
 */
package app.notifications.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

import app.network.BaseNetworkRepository;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;

public class NotificationsFragment extends BaseFragment {
    /**
     * The list is final so that the adapter's reference to it stays valid; it is refilled in place
     * rather than replaced.
     */
    public final ArrayList<NotificationItem> items = new ArrayList<>();
    public NotificationAdapter adapter;
    public ViewSwitcher viewSwitcher;
    public BaseRecyclerView notificationList;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void bindViews(View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        notificationList = view.findViewById(R.id.notifications);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        adapter = new NotificationAdapter(context, items);
        notificationList.setAdapter(adapter);
        // The list gets a separate empty-state view and message, which appear when `items` has no
        // entries.
        notificationList.setEmptyMessage(v.findViewById(R.id.list_empty),
            getString(R.string.no_notification_found));
        adapter.notifyDataSetChanged();
        // `Handler()` binds to the main thread's looper here, so the delayed fetch also starts on
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNotifications(NotificationsFragment.this);
            }
        }, 300);
        // The refresh spinner cycles through these four colours.
        swipeRefresh.setColorSchemeResources(R.color.colorVerifiedGreen, R.color.colorGolden,
            R.color.colorBitterSweet, R.color.colorPuertoRico);
        // Pull-to-refresh reruns the same fetch. The listener turns the spinner off whatever the
        // outcome.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotifications(NotificationsFragment.this);
            }
        });
    }

    /**
     * Switches to child 0 while the request runs. The listener moves to child 1 once any response
     * or failure arrives.
     */
    public static void loadNotifications(NotificationsFragment fragment) {
        try {
            fragment.viewSwitcher.setDisplayedChild(0);
            // Drop the cached instance so the new listener is used
            UserRepository.instance = null;
            // The repository is built with a listener tied to this fragment and with the current
            // session access token.
            BaseNetworkRepository repository =
                UserRepository.getInstance(new NotificationsListener(fragment), SessionManager.accessToken);
            // The client is created with the repository's token. `enqueue` returns at once, and
            // the response or failure is handed to ItemCallback together with the repository.
            ApiClient.getClient(repository.token).apiService.userNotifications()
                .enqueue(new ItemCallback(repository));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
