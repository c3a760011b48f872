package com.zenrarex.rehwasi.ui.users.visitors.declined;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.notifications.ui.VisitorAdapter;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import visitor.declined.DeclinedVisitorsPresenter;
import visitor.declined.DeclinedVisitorsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows declined visitors in a two-column grid with swipe-to-refresh. Data comes from
 * DeclinedVisitorsPresenter, which answers through the DeclinedVisitorsView methods below.
 */
public class DeclineVisitorFragment extends MvpFragment<DeclinedVisitorsView> implements DeclinedVisitorsView {

    // Resource ids are fully qualified: the inherited fragment field R hides the R class here.
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh)public SwipeRefreshLayout mSwipeRefresh;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher)public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler)public BaseRecyclerView mRequests;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty)public TextView mEmptyView;

    public Unbinder unbinder;

    public ViewModelProvider.Factory viewModelFactory;
    public DeclinedVisitorsPresenter viewModel;

    public VisitorAdapter adapter;
    public final ArrayList<VisitorModel> visitors = new ArrayList<>();

    public DeclineVisitorFragment() {}

    @Override
    public BaseViewModel<DeclinedVisitorsView> createViewModel(ApplicationComponent appComponent) {
        // The component passed in must be an AppComponent, or this cast throws ClassCastException.
        // The factory is kept in viewModelFactory as well.
        DeclineVisitorFragment.this.viewModel =
                ViewModelProviders.of(this, viewModelFactory = ((AppComponent) appComponent).getViewModelFactory()).get(DeclinedVisitorsPresenter.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is one of two load triggers. The swipe listener set in onViewCreated starts the same load
        // again.
        viewModel.loadDeclinedVisitors();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because every bound field read below is null until it returns.
        // The Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(DeclineVisitorFragment.this, view);
        adapter = new VisitorAdapter(getContext(), visitors);
        // The arguments are 2 spans, orientation 1 (vertical) and no reverse layout.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRequests.setLayoutManager(manager);
        mRequests.setAdapter(adapter);
        mRequests.setEmptyMessage(mEmptyView, getString(com.zenrarex.rehwasi.R.string.no_request_found));
        adapter.notifyDataSetChanged();
        mSwipeRefresh.setColorSchemeResources(com.zenrarex.rehwasi.R.color.colorVerifiedGreen, com.zenrarex.rehwasi.R.color.colorGolden, com.zenrarex.rehwasi.R.color.colorBitterSweet, com.zenrarex.rehwasi.R.color.colorPuertoRico);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadDeclinedVisitors();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // unbind throws if the bindings are already cleared, so each onViewCreated binding allows exactly one
        // onDestroyView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showProgress(boolean show) {
        if (isAdded()) {
            // show=true displays child 0 and the refresh spinner. show=false displays child 1 and
            // stops the spinner.
            mSwitcher.setDisplayedChild(!show ? 1 : 0);
            mSwipeRefresh.setRefreshing(show);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeclinedVisitors(List<VisitorModel> list) {
        // A null result keeps the current items and an empty one empties the list. The notify
        // below runs either way.
        if (list != null) {
            adapter.visitors.clear();
            adapter.visitors.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
