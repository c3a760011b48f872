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

import d.p.v;

import delivery.list.DeliveriesPresenter;
import delivery.list.DeliveriesView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists delivery visitors with swipe-to-refresh. Data comes from DeliveriesPresenter through the
 * DeliveriesView callbacks below.
 */
public class DeliveriesFragment extends MvpFragment<DeliveriesView> implements DeliveriesView {

    // Resource ids are fully qualified: the inherited fragment field R hides the R class here.
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh)public SwipeRefreshLayout mSwipe;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher)public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler)public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty)public TextView mEmptyView;

    public Unbinder unbinder;

    public v.a viewModelFactory;
    public DeliveriesPresenter viewModel;

    public VisitorListAdapter adapter;
    public final ArrayList<VisitorModel> visitors = new ArrayList<>();

    public DeliveriesFragment() {}

    @Override
    public BaseViewModel<DeliveriesView> createViewModel(ApplicationComponent appComponent) {
        // The component passed in must be an AppComponent, or this cast throws ClassCastException.
        DeliveriesFragment.this.viewModel = d.h.b.f_2.I(this, viewModelFactory = ((AppComponent) appComponent).viewModelFactory()).a(DeliveriesPresenter.class);
        return viewModel;
    }

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.zenrarex.rehwasi.R.layout.layout_swipe_switcher_recycler, container, false);
    }

    @Override
    public void b1() {
        // unbind throws if the bindings are already cleared, so each p1 binding allows exactly one
        // b1.
        unbinder.unbind();
        R = true;
    }

    @Override
    public void l1() {
        R = true;
        // This is one of two load triggers. The swipe listener set in p1 repeats the same load.
        viewModel.loadDeliveries();
    }

    @Override
    public void p1(View view, Bundle savedInstanceState) {
        // Binding must come first, because the bound fields are null until it returns. The
        // Unbinder is released in b1.
        unbinder = ButterKnife.bind(DeliveriesFragment.this, view);
        adapter = new VisitorListAdapter(V(), visitors, 2);
        mBaseRecycler.setAdapter(adapter);
        V();
        mBaseRecycler.setEmptyMessage(mEmptyView, K0(com.zenrarex.rehwasi.R.string.msg_no_delivery_found));
        adapter.a_4.a();

        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.h_2() {
            @Override
            public void a() {
                viewModel.loadDeliveries();
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        // This reads the bound views without a guard, so it needs them still bound when the
        // presenter calls. show=true displays child 0 and the spinner.
        mSwitcher.setDisplayedChild(!show ? 1 : 0);
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(V(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDeliveries(List<VisitorModel> list) {
        // The list is passed on as it is. Null or empty input is left to updateVisitors.
        adapter.updateVisitors(list);
    }
}
