/*
 * Loads the list of SelreTor records from the server shortly after the view is created and shows
 * them with a stamp of the last update time. onViewCreated connects a SelreTorAdapter to the
 * shared selreTorList and schedules loadSelreTor. That method shows the first child of
 * viewSwitcher while waiting. An inline INetworkList callback then switches to the second child,
 * replaces the list contents with the response, and refreshes the adapter.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.SelreTor;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import java.util.ArrayList;

import app.helpers.AppUtils;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import retrofit2.Response;

public class SelreTorListFragment extends BaseFragment {

    public ViewSwitcher viewSwitcher;
    public BaseRecyclerView recyclerView;
    public SelreTorAdapter selreTorAdapter;
    public TextView lastUpdatedText;

    /**
     * Shared with selreTorAdapter; the response callback clears and refills it in place rather
     * than replacing it, so the adapter keeps reading the same list.
     */
    public final ArrayList<SelreTor> selreTorList = new ArrayList<>();

    public SelreTorListFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.gym_access_sub_frament, container, false);
    }

    @Override
    public void bindViews(View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        recyclerView = view.findViewById(R.id.recycler_view);
        lastUpdatedText = view.findViewById(R.id.last_update_hint);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        selreTorAdapter = new SelreTorAdapter(context, selreTorList);
        recyclerView.setAdapter(selreTorAdapter);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.no_events_found));

        // Refreshes with whatever the list already holds, which is what shows if the view is
        // rebuilt after an earlier load.
        selreTorAdapter.notifyDataSetChanged();
        // Posts the load to this thread's looper 200 ms later. loadSelreTor checks isAdded() again
        // itself when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSelreTor();
            }
        }, 200);
    }

    void loadSelreTor() {
        // Returns without sending a request if the fragment is no longer attached when the delayed
        // call runs.
        if (!isAdded()) return;

        try {
            // Child 0 stays visible until onSuccess or onResponse switches to child 1.
            viewSwitcher.setDisplayedChild(0);
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new INetworkList<SelreTor>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<SelreTor>> response) {
                    viewSwitcher.setDisplayedChild(1);
                }

                @Override
                public void onResponse(Response<QualStandardResponseList<SelreTor>> response) {
                    viewSwitcher.setDisplayedChild(1);

                    // The list is cleared on every response, so an unsuccessful one, or one with
                    // no body, leaves the list empty after the notify below.
                    selreTorList.clear();

                    if (response.isSuccessful()) {
                        QualStandardResponseList<SelreTor> body = response.body();

                        if (body != null) {
                            // addAll appends every record from the body's response list, keeping
                            // their order.
                            selreTorList.addAll(body.getResponse());
                            // isAdded() is checked again here because the response arrives after the
                            // request was sent.
                            if (isAdded()) {
                                // The stamp uses the time the response was handled, from
                                // AppUtils.currentTimeSeconds, not any time sent by the server.
                                lastUpdatedText.setText(getString(R.string.last_updated_at,
                                        AppUtils.formatTimestamp(AppUtils.currentTimeSeconds(), 24)));
                                lastUpdatedText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Runs whether or not the request succeeded, so the adapter matches the list
                    // whether it was cleared or refilled.
                    selreTorAdapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure(Throwable t) {
                }
            }, SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService
                    .getAllSelreTor()
                    .enqueue(new ListCallback(repository));
        } catch (Exception e) {
            e.getMessage();

        }
    }
}
