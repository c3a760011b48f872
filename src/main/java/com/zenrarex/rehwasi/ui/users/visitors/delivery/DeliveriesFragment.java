/*
 * Lists delivery visitors in a swipe-to-refresh screen driven by a DeliveriesPresenter.
 * createViewModel builds the presenter through the app's view model factory, and both onResume and
 * a swipe call its loadDeliveries; the presenter answers through showProgress, showMessage and
 * showDeliveries. onViewCreated binds the views and sets up the adapter, and it runs before
 * onResume, so both exist by the time the first load reports back.
 */
package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.visitor.list.VisitorListAdapter;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import delivery.list.DeliveriesPresenter;
import delivery.list.DeliveriesView;

import java.util.ArrayList;
import java.util.List;

public class DeliveriesFragment extends MvpFragment<DeliveriesView> implements DeliveriesView {

    // Resource ids are fully qualified: the inherited fragment field R hides the R class here.
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh)public SwipeRefreshLayout mSwipe;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher)public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler)public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty)public TextView mEmptyView;

    public Unbinder unbinder;

    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in createViewModel; onResume and the refresh listener both call it, so it must be
     * set before either runs.
     */
    public DeliveriesPresenter viewModel;

    public VisitorListAdapter adapter;
    /**
     * Handed to the adapter in onViewCreated; the fragment itself never modifies it afterwards.
     */
    public final ArrayList<VisitorModel> visitors = new ArrayList<>();

    public DeliveriesFragment() {}

    @Override
    public BaseViewModel<DeliveriesView> createViewModel(ApplicationComponent appComponent) {
        // ViewModelProviders.of scoped to this fragment returns the same presenter across
        // configuration changes while that scope lives; the factory is also kept in
        // viewModelFactory.
        DeliveriesFragment.this.viewModel = ViewModelProviders.of(this, viewModelFactory = ((AppComponent) appComponent).getViewModelFactory()).get(DeliveriesPresenter.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // unbind throws if the bindings are already cleared, so each onViewCreated binding allows exactly one
        // onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is one of two load triggers. The swipe listener set in onViewCreated repeats the same load.
        viewModel.loadDeliveries();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because the bound fields are null until it returns. The
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(DeliveriesFragment.this, view);
        adapter = new VisitorListAdapter(getContext(), visitors, 2);
        mBaseRecycler.setAdapter(adapter);
        mBaseRecycler.setEmptyMessage(mEmptyView, getString(com.zenrarex.rehwasi.R.string.msg_no_delivery_found));
        adapter.notifyDataSetChanged();

        // The listener reads viewModel when the swipe happens, not when it is registered, so it
        // always uses the presenter current at that moment.
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadDeliveries();
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        // showProgress(true) displays child 0 and starts the swipe spinner; showProgress(false)
        // displays child 1 and stops it.
        mSwitcher.setDisplayedChild(!show ? 1 : 0);
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeliveries(List<VisitorModel> list) {
        // Whether the rows are replaced or merged, and what a null list does, is decided entirely
        // by updateVisitors.
        adapter.updateVisitors(list);
    }
}
