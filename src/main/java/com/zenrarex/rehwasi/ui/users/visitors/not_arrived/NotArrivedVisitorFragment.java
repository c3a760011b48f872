/*
 * Loads visitors who have not arrived through a NotArrivedVisitorsPresenter and shows them in a
 * NotArrivedVisitorAdapter. Binding happens in onViewCreated before the adapter and refresh
 * listener are set, and is undone in onDestroyView. Loading starts in onStart, so a pause followed
 * by a resume alone does not reload. New results are written into the adapter's own visitors list
 * rather than into this fragment's field.
 */
package com.zenrarex.rehwasi.ui.users.visitors.not_arrived;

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

import com.zenrarex.rehwasi.adapters.NotArrivedVisitorAdapter;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.visitors.notarrived.NotArrivedVisitorsPresenter;
import app.visitors.notarrived.NotArrivedVisitorsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists visitors who have not arrived. onStart and swipe-to-refresh both reload the list through the
 * presenter.
 */
public class NotArrivedVisitorFragment extends MvpFragment<NotArrivedVisitorsView>
        implements NotArrivedVisitorsView {

    /**
     * Holds the binding from onViewCreated until onDestroyView unbinds it.
     */
    public Unbinder unbinder;
    /**
     * Assigned directly by the binding class between onViewCreated and onDestroyView, and null
     * otherwise.
     */
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler) public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher) public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty) public TextView mEmptyText;
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh) public SwipeRefreshLayout mSwipeRefresh;

    public NotArrivedVisitorAdapter adapter;
    /**
     * Handed to the adapter at creation; showNotArrivedVisitors writes to adapter.visitors instead
     * of this field.
     */
    public final ArrayList<VisitorModel> visitors = new ArrayList<>();

    public ViewModelProvider.Factory viewModelFactory;
    public NotArrivedVisitorsPresenter viewModel;

    /**
     * Throws a ClassCastException if the component is not an AppComponent; ViewModelProviders
     * keeps one presenter per fragment.
     */
    @Override public BaseViewModel<NotArrivedVisitorsView> createViewModel(ApplicationComponent appComponent) {
        this.viewModelFactory = ((AppComponent) appComponent).getViewModelFactory();
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(NotArrivedVisitorsPresenter.class);
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, which leaves attaching to the fragment manager.
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // unbind works once per binding, so a second onDestroyView without a new onViewCreated throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // viewModel must already be set by createViewModel.
        viewModel.loadNotArrivedVisitors();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come before the lines below, which read the bound views.
        unbinder = ButterKnife.bind(this, view);

        adapter = new NotArrivedVisitorAdapter(getContext(), visitors);
        mBaseRecycler.setAdapter(adapter);
        mBaseRecycler.setEmptyMessage(mEmptyText, getString(com.zenrarex.rehwasi.R.string.no_visitor_found));

        mSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // setLoading(false) later stops the spinner.
                        viewModel.loadNotArrivedVisitors();
                    }
                });
    }

    @Override public void showNotArrivedVisitors(List<VisitorModel> models) {
        // A missing result keeps the current items; an empty one empties the list
        if (models != null) {
            // Clearing before adding replaces the rows exactly: 4 old and 2 new leave 2.
            adapter.visitors.clear();
            adapter.visitors.addAll(models);
        }
        // Runs even for null, redrawing the unchanged rows.
        adapter.notifyDataSetChanged();
    }

    @Override public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override public void setLoading(boolean loading) {
        // The views are touched only while isAdded() is true. Child 0 shows during loading and child 1
        // after.
        if (isAdded()) {
            mSwitcher.setDisplayedChild(loading ? 0 : 1);
            mSwipeRefresh.setRefreshing(loading);
        }
    }
}
