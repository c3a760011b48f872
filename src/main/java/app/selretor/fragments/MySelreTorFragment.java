/*
 * Shows the user's access entries in a recycler view and loads them from the network with the
 * session access token, 300 ms after the view is created. onViewCreated binds an adapter over the
 * clubAccesses list. loadSelreTor then empties that list, refills it in place from the
 * getMySelreTor response and notifies the adapter. A view switcher shows child 0 while a request
 * runs and child 1 once onResponse or onSuccess arrives. The delayed load is posted on a Handler
 * and removed from it in onDestroyView.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.helpers.AppUtils;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.SelreTor;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.dialogs.MakeReportAnyEntryDialog;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Lists the user's club accesses. SubmitReportCallback calls loadSelreTor again after a report
 * goes through, so the list is refreshed.
 */
public class MySelreTorFragment extends BaseFragment implements ReportedAccessAdapter.AccessClickListener, MakeReportAnyEntryDialog.ReportListener {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, which keeps the adapter's reference valid.
     */
    public final ArrayList<SelreTor> clubAccesses = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * Dismissed by SubmitReportCallback when non-null after a report goes through.
     */
    public MakeReportAnyEntryDialog reportDialog;
    public TextView lastUpdateHint;
    public ViewSwitcher viewSwitcher;
    public ReportedAccessAdapter adapter;
    public BaseRecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can remove the exact Runnable that was posted.
     */
    public Runnable refreshTask;
    public SelreTor selectedAccess;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.gym_access_sub_frament, container, false);
    }

    @Override
    public void bindViews(View view) {
        lastUpdateHint = view.findViewById(com.zenrarex.rehwasi.R.id.last_update_hint);
        viewSwitcher = view.findViewById(com.zenrarex.rehwasi.R.id.view_switcher);
        recyclerView = view.findViewById(com.zenrarex.rehwasi.R.id.recycler_view);
    }

    /**
     * Returns at once unless isAdded() holds. Otherwise child 0 of the switcher stays shown until a
     * callback switches to child 1.
     */
    public void loadSelreTor() {
        if (!isAdded()) {
            return;
        }
        try {
            viewSwitcher.setDisplayedChild(0);
            // Drop the cached repository so a fresh one is built for this request
            UserRepository.instance = null;
            // The repository built here carries the callback below and the session token, and its
            // token is then used to build the API client for the call.
            final UserRepository service = UserRepository.getInstanceWithList(new INetworkList<SelreTor>() {
                @Override
                public void onResponse(Response<QualStandardResponseList<SelreTor>> response) {
                    viewSwitcher.setDisplayedChild(1);
                    // The list is cleared on every response, even an unsuccessful one, so a failed
                    // status empties the shown entries; the adapter is notified at the end either
                    // way.
                    clubAccesses.clear();
                    if (response.isSuccessful()) {
                        QualStandardResponseList<SelreTor> bList = response.body();
                        if (bList != null) {
                            clubAccesses.addAll(bList.getResponse());
                            // getString needs an attached context, hence the check; the visibility
                            // change below runs whether or not the text was updated.
                            if (isAdded()) {
                                lastUpdateHint.setText(getString(com.zenrarex.rehwasi.R.string.last_updated_at, AppUtils.formatTimestamp(AppUtils.currentTimeSeconds(), 24)));
                            }
                            lastUpdateHint.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Throwable t) {
                    showToastRes(com.zenrarex.rehwasi.R.string.some_thing_went_wrong);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Response<QualStandardResponseList<SelreTor>> response) {
                    viewSwitcher.setDisplayedChild(1);
                }
            }, SessionManager.accessToken);
            ApiClient.getClient(service.token).apiService.getMySelreTor().enqueue(new ListCallback(service));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ReportedAccessAdapter(context, clubAccesses);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyMessage(view.findViewById(com.zenrarex.rehwasi.R.id.list_empty), getString(com.zenrarex.rehwasi.R.string.no_events_found));
        // Item clicks are routed back to this fragment through its AccessClickListener side.
        this.adapter.listener = this;
        this.adapter.notifyDataSetChanged();
        // Load the list shortly after the view is set up
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // Checked again because the fragment can be detached before the 300 ms delay ends.
                if (isAdded()) {
                    loadSelreTor();
                }
            }
        };
        handler.postDelayed(refreshTask, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the pending delayed load
        handler.removeCallbacks(refreshTask);
    }
}
