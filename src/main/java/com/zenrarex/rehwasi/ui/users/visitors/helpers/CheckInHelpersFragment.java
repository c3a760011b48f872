/*
 * Fetches helpers through a CheckInHelpersPresenter, which it gets from the app's view-model
 * factory, and redraws them whenever new results arrive. In onViewCreated, ButterKnife binds the
 * views first; the adapter, grid layout and refresh listener are then wired onto them. The helpers
 * list belongs to the fragment: it is handed to the adapter once, and showCheckedInHelpers refills
 * it in place. Results and progress arrive through the CheckInHelpersView methods, and
 * onDestroyView clears the bound views.
 */
package com.zenrarex.rehwasi.ui.users.visitors.helpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.HelpersModels;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import helper.checkin.CheckInHelpersAdapter;
import helper.checkin.CheckInHelpersPresenter;
import helper.checkin.CheckInHelpersView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows checked-in helpers in a two-column grid. onResume and a swipe-to-refresh gesture both reload the
 * list through the presenter.
 */
public class CheckInHelpersFragment extends MvpFragment<CheckInHelpersView>
        implements CheckInHelpersView, CheckInHelpersAdapter.CheckInHelpersListener {

    /**
     * Returned by ButterKnife.bind in onViewCreated and consumed by unbind in onDestroyView; it is
     * null until the first onViewCreated.
     */
    public Unbinder unbinder;
    /**
     * The binding class writes these four fields directly, setting them in onViewCreated and
     * nulling them in onDestroyView, so they hold views only between those two calls.
     */
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh) public SwipeRefreshLayout mSwipe;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher) public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler) public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty) public TextView mEmptyView;

    public CheckInHelpersAdapter adapter;
    /**
     * Final and never replaced, so the same list object given to the adapter is the one
     * showCheckedInHelpers refills.
     */
    public final ArrayList<HelpersModels> helpers = new ArrayList<>();

    public ViewModelProvider.Factory viewModelFactory;
    public CheckInHelpersPresenter viewModel;

    /**
     * Casts the component to AppComponent, so any other ApplicationComponent type fails here with
     * a ClassCastException. ViewModelProviders scopes the presenter to this fragment, so the same
     * instance comes back while the fragment's view-model store lives.
     */
    @Override public BaseViewModel<CheckInHelpersView> createViewModel(ApplicationComponent appComponent) {
        this.viewModelFactory = ((AppComponent) appComponent).getViewModelFactory();
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(CheckInHelpersPresenter.class);
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // unbind can run only once per binding: calling onDestroyView a second time before onViewCreated
        // binds again throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from other screens; viewModel is set only in
        // createViewModel, which must have run by now.
        viewModel.loadCheckedInHelpers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first because every step below reads the bound views.
        unbinder = ButterKnife.bind(this, view);

        adapter = new CheckInHelpersAdapter(getContext(), helpers);
        int spanCount = 2;
        // Two spans, vertical scrolling, not reversed: helpers fill rows of two from the top.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
        // Registers the fragment as the adapter's CheckInHelpersListener.
        adapter.listener = this;
        mBaseRecycler.setLayoutManager(gridLayoutManager);
        mBaseRecycler.setAdapter(adapter);
        mBaseRecycler.setEmptyMessage(mEmptyView, getString(com.zenrarex.rehwasi.R.string.no_helper_found));

        mSwipe.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // The swipe spinner is stopped by showProgress(false), not here.
                        viewModel.loadCheckedInHelpers();
                    }
                });
    }

    @Override public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showProgress(boolean loading) {
        // The views are touched only while isAdded() is true. Child 0 shows during loading and child 1
        // once loading is done.
        if (isAdded()) {
            mSwitcher.setDisplayedChild(loading ? 0 : 1);
            mSwipe.setRefreshing(loading);
        }
    }

    @Override public void showCheckedInHelpers(List<HelpersModels> checkedInModels) {
        // Clearing before adding makes the list match the new result exactly: 5 old helpers and 3
        // new ones leave 3. A null argument makes addAll throw after the list has already been
        // cleared.
        helpers.clear();
        helpers.addAll(checkedInModels);
        // Full redraw; no per-item change events are sent.
        adapter.notifyDataSetChanged();
    }
}
