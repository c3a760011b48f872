/*
 * Lists new visitors from a VisitorsPresenter and opens a details dialog when one is picked.
 * onViewCreated binds the views, builds the adapter over the fragment's visitors list, and
 * registers the fragment both as the adapter's IntListener and as the swipe listener. Loads start
 * on every onResume and on each swipe, and results come in through setLoading, showError and
 * showVisitors. A pick arrives in onNumberPicked as a position, which is looked up in that same
 * visitors list, so the list and the adapter's rows have to line up.
 */
package com.zenrarex.rehwasi.ui.users.visitors.new_visit;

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

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.ui.dialogs.VisitorDetailsDialog;
import com.zenrarex.rehwasi.ui.users.visitors.arrived.ArrivedVisitorFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.session.IntListener;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.visitor.list.VisitorListAdapter;
import app.visitors.list.VisitorsPresenter;
import app.visitors.list.VisitorsView;

import java.util.ArrayList;
import java.util.List;

public class NewVisitorFragment extends MvpFragment<VisitorsView> implements VisitorsView, IntListener {

    /**
     * Set by ButterKnife.bind in onViewCreated and used once in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Written directly by the binding class: filled in onViewCreated and set to null in
     * onDestroyView.
     */
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh) public SwipeRefreshLayout mSwipeRefresh;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher) public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler) public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty) public TextView mEmptyText;

    public VisitorListAdapter adapter;
    /**
     * Passed to the adapter at creation and indexed by onNumberPicked; nothing in this fragment
     * writes to it.
     */
    public final ArrayList<VisitorModel> visitors = new ArrayList<>();

    public ViewModelProvider.Factory viewModelFactory;
    public VisitorsPresenter viewModel;

    /**
     * The cast fails with a ClassCastException for any ApplicationComponent that is not an
     * AppComponent; ViewModelProviders scopes the presenter to this fragment.
     */
    @Override public BaseViewModel<VisitorsView> createViewModel(ApplicationComponent appComponent) {
        this.viewModelFactory = ((AppComponent) appComponent).getViewModelFactory();
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(VisitorsPresenter.class);
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager attaches the returned view.
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void onDestroyView() {
        // unbind works once per binding, so a second onDestroyView without a new onViewCreated throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen refetches; viewModel comes from
        // createViewModel.
        viewModel.loadVisitors();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        adapter = new VisitorListAdapter(getContext(), visitors, 1);
        mBaseRecycler.setAdapter(adapter);
        // As an IntListener, the fragment receives the adapter's picks in onNumberPicked.
        adapter.listener = this;
        mBaseRecycler.setEmptyMessage(mEmptyText, getString(com.zenrarex.rehwasi.R.string.no_visitor_found));

        // The refresh spinner cycles through these four colors.
        mSwipeRefresh.setColorSchemeResources(com.zenrarex.rehwasi.R.color.colorVerifiedGreen,
                com.zenrarex.rehwasi.R.color.colorGolden,
                com.zenrarex.rehwasi.R.color.colorBitterSweet, com.zenrarex.rehwasi.R.color.colorPuertoRico);

        mSwipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override public void onRefresh() {
                        // setLoading(false) is what stops the spinner again.
                        viewModel.loadVisitors();
                    }
                });
    }

    @Override public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override public void setLoading(boolean loading) {
        // Touches the bound views directly, so it must only be called between onViewCreated and
        // onDestroyView. Child 0 shows while loading and child 1 afterwards.
        mSwitcher.setDisplayedChild(loading ? 0 : 1);
        mSwipeRefresh.setRefreshing(loading);
    }

    @Override public void showVisitors(List<VisitorModel> visitors) {
        // The parameter shadows the field of the same name: the new list goes only to the adapter,
        // and this fragment's visitors field is not changed here.
        adapter.updateVisitors(visitors);
    }

    @Override public void onNumberPicked(int position) {
        // position indexes visitors, so a value outside 0..size-1 makes get throw.
        VisitorModel visitorModel = visitors.get(position);
        VisitorDetailsDialog dialog = new VisitorDetailsDialog();

        Bundle arg = new Bundle();
        // The dialog is told to offer check-out and receives the picked visitor as a Parcelable.
        arg.putBoolean("show_check_out", true);
        arg.putParcelable("visitor_details", visitorModel);
        // Arguments are set before show so they are present when the dialog is created.
        dialog.setArguments(arg);

        // The child fragment manager ties the dialog to this fragment; its tag is
        // ArrivedVisitorFragment's simple class name.
        dialog.show(getChildFragmentManager(), ArrivedVisitorFragment.class.getSimpleName());
    }
}
