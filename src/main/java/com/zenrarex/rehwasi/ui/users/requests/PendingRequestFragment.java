/*
 * Lists pending visitor requests and reloads them from the view model each time the screen resumes
 * or the user swipes to refresh. The view model comes from the app component's factory and sits in
 * a public field because the adapter's view holders call it directly to accept or decline. Results
 * come back through the view callbacks: showPendingRequests refills the list the adapter shares,
 * setRefreshing switches the view switcher and the spinner, and the accept and decline callbacks
 * show toasts. Views are bound in onViewCreated and released in onDestroyView.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.PendingRequestModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import pending.requests.PendingRequestsPresenter;
import pending.requests.PendingRequestsView;

import java.util.ArrayList;
import java.util.List;

public class PendingRequestFragment
        extends MvpFragment<PendingRequestsView>
        implements PendingRequestsView, PendingRequestAdapter.RequestActionListener {

    public ViewModelProvider.Factory viewModelFactory;

    @BindView(com.zenrarex.rehwasi.R.id.view_switcher)
    public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty)
    public TextView mListEmpty;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler)
    public BaseRecyclerView mRecyclerView;

    /**
     * Set in createViewModel; ViewModelProviders keeps the same instance for this fragment across
     * configuration changes.
     */
    public PendingRequestsPresenter viewModel;
    /**
     * Final and shared with the adapter by reference, so it is cleared and refilled in place and
     * never replaced.
     */
    public final ArrayList<PendingRequestModel> models = new ArrayList<>();
    public PendingRequestAdapter adapter;
    public Unbinder unbinder;

    public PendingRequestFragment() {
    }

    @Override
    public BaseViewModel<PendingRequestsView> createViewModel(ApplicationComponent component) {
        // Requires the component passed in to be an AppComponent, because any other component type
        // fails the cast.
        viewModelFactory = ((AppComponent) component).getViewModelFactory();
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PendingRequestsPresenter.class);
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // Binding has to come before the adapter setup below, because the recycler, empty-text and
        // refresh fields stay null until it runs.
        unbinder = ButterKnife.bind(this, view);
        adapter = new PendingRequestAdapter(getContext(), models);
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL,
                        false));
        mRecyclerView.setAdapter(adapter);
        // Without this assignment the adapter's accept and decline taps are ignored.
        adapter.listener = this;
        mRecyclerView.setEmptyMessage(mListEmpty,
                getString(com.zenrarex.rehwasi.R.string.txt_no_pending_request_found));
        // The list field outlives the view, so it may already hold rows from an earlier view, and
        // the new adapter is told to draw them.
        adapter.notifyDataSetChanged();

        mSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        viewModel.loadPendingRequests();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again on every return to the foreground, not only on first display.
        viewModel.loadPendingRequests();
    }

    @Override
    public void onDestroyView() {
        // Unbind may run only once per bind, because a second call throws; it stays paired with
        // the bind in onViewCreated.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setRefreshing(boolean loading) {
        // Child 0 shows while loading and child 1 once loading ends.
        mSwitcher.setDisplayedChild(loading ? 0 : 1);
        mSwipeRefresh.setRefreshing(loading);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void showPendingRequests(List<PendingRequestModel> models) {
        // A null result leaves the previous rows in place; an empty one (the last request answered)
        // empties the list. The adapter is refreshed either way.
        if (models != null) {
            adapter.models.clear();
            adapter.models.addAll(models);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestAccepted() {
        showToastRes(com.zenrarex.rehwasi.R.string.msg_request_accepted_successfully);
    }

    @Override
    public void onRequestDeclined() {
        showToastRes(com.zenrarex.rehwasi.R.string.msg_request_declined_successfully);
    }
}
