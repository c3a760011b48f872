/*
 * Shows a user's dues list and three maintenance plans, lets the user open a confirmation dialog
 * for one plan, and marks the current plan with radio buttons. createViewModel obtains a
 * DuesPresenter. onViewCreated binds the views, wires the adapter and pull-to-refresh, and starts
 * the plan request, whose result goes to a DuesObserver built around the presenter. onStart
 * reloads dues and registers for events. The DuesView callbacks and TextEvents fill the UI and set
 * the shared currentPlan and maintenances state, and updatePlanSelection turns that state into
 * radio button states.
 */
package com.zenrarex.rehwasi.ui.users.finances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.UserMaintenance;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.dialogs.DialogMaintenanceConfirmation;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.helpers.AppUtils;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.events.TextEvent;
import app.data.repository.SessionRepository;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.users.finance.dues.DueItem;
import app.users.finance.dues.DuesAdapter;
import app.users.finance.dues.DuesObserver;
import app.users.finance.dues.DuesPresenter;
import app.users.finance.dues.DuesView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

public class FinanceFragment extends MvpFragment<DuesView> implements DuesView , DialogMaintenanceConfirmation.PlanSelectListener{


    /**
     * The binding in onViewCreated fills these view fields and unbind in onDestroyView sets them
     * back to null, so they are null before the view exists and after it is destroyed.
     */
    @BindView(com.zenrarex.rehwasi.R.id.txt_first_plan)
    public TextView mPlanFirst;
    @BindView(com.zenrarex.rehwasi.R.id.txt_second_plan)
    public TextView mPlanSecond;
    @BindView(com.zenrarex.rehwasi.R.id.txt_third_plan)
    public TextView mPlanThird;
    @BindView(com.zenrarex.rehwasi.R.id.quarterly_container)
    public LinearLayout mQuarterly;
    @BindView(com.zenrarex.rehwasi.R.id.half_year_container)
    public LinearLayout mHalfYearContainer;
    @BindView(com.zenrarex.rehwasi.R.id.year_container)
    public LinearLayout mYearContainer;
    @BindView(com.zenrarex.rehwasi.R.id.txt_price_year)
    public TextView mYearPrice;
    /**
     * Bound to the txt_price_month view, but showSecondDue fills it with the second plan's amount.
     */
    @BindView(com.zenrarex.rehwasi.R.id.txt_price_month)
    public TextView mHalfYearPrice;
    @BindView(com.zenrarex.rehwasi.R.id.txt_price_quarter)
    public TextView mQuarterlyPrice;
    @BindView(com.zenrarex.rehwasi.R.id.rb_quarter)
    public RadioButton mRadioQuarterly;
    @BindView(com.zenrarex.rehwasi.R.id.rb_half_year)
    public RadioButton mRadioHalf;
    @BindView(com.zenrarex.rehwasi.R.id.rb_year)
    public RadioButton mRadioYear;
    @BindView(com.zenrarex.rehwasi.R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(com.zenrarex.rehwasi.R.id.view_switcher)
    public ViewSwitcher mSwitcher;
    @BindView(com.zenrarex.rehwasi.R.id.base_recycler)
    public BaseRecyclerView mBaseRecycler;
    @BindView(com.zenrarex.rehwasi.R.id.list_empty)
    public TextView mEmptyText;
    /**
     * createViewModel sets these. onViewCreated, onStart and the refresh listener read viewModel
     * without a null check, so they need createViewModel to have run first.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public DuesPresenter viewModel;
    /**
     * Null until showMaintenanceList delivers the plans. The click handlers read index 0
     * (quarterly), 1 (half-year) and 2 (year), and return early while it is null.
     */
    public List<UserMaintenance> maintenances;
    /**
     * Non-null from the start, which updatePlanSelection needs because it calls toLowerCase
     * without a check. Text assigned later from events or showHomeText must also be non-null.
     */
    public String currentPlan = "";
    /**
     * Holds the most recently opened dialog so prepareHome can dismiss it.
     */
    public DialogMaintenanceConfirmation maintenanceConfirmation;
    public Unbinder unbinder;
    public DuesAdapter adapter;
    /**
     * Initial list handed to the adapter in onViewCreated. Because it is final, each recreated
     * view reuses the same list object.
     */
    public final ArrayList<DueItem> dues = new ArrayList<>();

    @Override
    public BaseViewModel<DuesView> createViewModel(ApplicationComponent component) {
        // The cast needs the component to be an AppComponent. Any other implementation fails with
        // ClassCastException.
        viewModelFactory = ((AppComponent) component).getViewModelFactory();
        // Scoping the provider to this fragment returns the same presenter instance for this
        // fragment when its view is recreated.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(DuesPresenter.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
          .inflate(com.zenrarex.rehwasi.R.layout.fragment_finance, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view and detaches the click listeners. A second unbind without a new
        // bind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(com.zenrarex.rehwasi.R.id.half_year_container)
    public void selectHalfYearly(){
        // Ignores taps until the plan list has arrived. Index 1 is the half-year plan, so the list
        // needs at least two entries here.
        if (maintenances == null) return;
        openMaintenanceConfirmation(maintenances.get(1));
    }

    /**
     * Passes the current plan text and the tapped plan to the dialog as arguments, and sets this
     * fragment as its PlanSelectListener so the dialog can report the choice back. A null plan
     * opens nothing.
     */
    public void openMaintenanceConfirmation(UserMaintenance maintenance) {
        if(maintenance == null)
            return;
        maintenanceConfirmation = new DialogMaintenanceConfirmation();
        Bundle bundle = new Bundle();
        bundle.putString("current_maintenance", currentPlan);
        bundle.putParcelable("select_maintenance", maintenance);
        maintenanceConfirmation.setArguments(bundle);
         maintenanceConfirmation.listener = this;
         maintenanceConfirmation.show(getChildFragmentManager(),DialogMaintenanceConfirmation.class.getSimpleName());
    }

    @OnClick(com.zenrarex.rehwasi.R.id.year_container)
    public void selectYearly(){
        if (maintenances == null) return;
        openMaintenanceConfirmation(maintenances.get(2));
    }

    @OnClick(com.zenrarex.rehwasi.R.id.quarterly_container)
    public void selectQuarterly(){
        if (maintenances == null) return;
        openMaintenanceConfirmation(maintenances.get(0));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because the adapter, the empty message and the refresh listener
        // below all use bound views.
        unbinder= ButterKnife.bind(this,view);
        adapter = new DuesAdapter(getContext(), dues);
        mBaseRecycler.setAdapter(adapter);
        mBaseRecycler.setEmptyMessage(mEmptyText,getString(com.zenrarex.rehwasi.R.string.msg_no_due_found));
        adapter.notifyDataSetChanged();

        // Pull-to-refresh reloads only the dues. The plan list is requested once each time the
        // view is created.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadDues();
            }
        });

        // Request the maintenance plans and hand the result to the presenter's observer
        CompositeDisposable disposables = viewModel.getDisposables();
        SessionRepository repository = viewModel.repository;
        Observable<QualStandardResponseList<UserMaintenance>> request = repository.api
                .getMaintenancePlans(repository.store.getAuthorization()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DuesObserver observer = new DuesObserver(viewModel);
        // Because of observeOn, the observer receives the response on the main thread, so whatever
        // it triggers can touch views.
        request.subscribe(observer);
        // Adding the observer to the presenter's CompositeDisposable lets the presenter cancel the
        // request along with its other subscriptions.
        disposables.add(observer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dues reload every time the fragment starts, not only when it is first created.
        viewModel.loadDues();
        // The matching unregister call is in onStop. showCurrentPlan receives TextEvents only between
        // the two calls.
        AppUtils.registerSubscriber(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.unregisterSubscriber(this);
    }

    /**
     * The first plan's amount, turned into text with String.valueOf, fills the quarterly price in
     * the currency format, and its name fills the third plan label.
     */
    @Override
    public void showFirstDue(UserMaintenance maintenance) {
        mQuarterlyPrice.setText(getString(com.zenrarex.rehwasi.R.string.price_with_indian_currency_symbol,String.valueOf(maintenance.getAmount())));
        mPlanThird.setText(maintenance.getName());

    }

    @Override
    public void showDues(List<DueItem> dues) {
        // A null result keeps the previous items and an empty one (every due paid) empties the
        // list. The adapter is refreshed either way.
        if (dues != null) {
            adapter.items.clear();
            adapter.items.addAll(dues);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSecondDue(UserMaintenance maintenance) {
        mHalfYearPrice.setText(getString(com.zenrarex.rehwasi.R.string.price_with_indian_currency_symbol,String.valueOf(maintenance.getAmount())));
        mPlanSecond.setText(maintenance.getName());

    }

    /**
     * The third plan fills the year price and the first plan label.
     */
    @Override
    public void showThirdDue(UserMaintenance maintenance) {
        mYearPrice.setText(getString(com.zenrarex.rehwasi.R.string.price_with_indian_currency_symbol,String.valueOf(maintenance.getAmount())));
        mPlanFirst.setText(maintenance.getName());

    }


    @Subscribe
    public void showCurrentPlan(TextEvent textEvent){
        // The event text replaces the current plan. It must be non-null, because
        // updatePlanSelection calls toLowerCase on it.
        currentPlan = textEvent.text;
        updatePlanSelection();
    }

    @Override
    public void showHomeText(String currentPlan) {
        this.currentPlan = currentPlan;
        updatePlanSelection();
    }

    @Override
    public void showProgress(boolean isShow) {
        mSwipeRefresh.setRefreshing(isShow);
        // While loading, the refresh spinner runs and switcher child 0 is shown. Otherwise the
        // spinner stops and child 1 is shown.
        mSwitcher.setDisplayedChild(isShow?0:1);
    }

    @Override
    public void showMaintenanceList(List<UserMaintenance> maintenances) {
        // Reruns the selection when the plans arrive, because the current plan text may have come
        // earlier.
        this.maintenances = maintenances;
        updatePlanSelection();
    }

    /**
     * Lowercases and trims the current plan and each plan string resource, then checks the one
     * matching radio button and unchecks the other two. For example, text that differs from the
     * yearly string only in case or surrounding spaces checks mRadioYear. When nothing matches,
     * all three buttons keep their previous states.
     */
    public final void updatePlanSelection(){
        if(currentPlan.toLowerCase().trim().equals(getString(com.zenrarex.rehwasi.R.string.half_year_plan_info).toLowerCase().trim())){
            mRadioHalf.setChecked(true);
            mRadioQuarterly.setChecked(false);
            mRadioYear.setChecked(false);
        }else if(currentPlan.toLowerCase().trim().equals(getString(com.zenrarex.rehwasi.R.string.quarterly_plan_info).toLowerCase().trim())){
            mRadioQuarterly.setChecked(true);
            mRadioHalf.setChecked(false);
            mRadioYear.setChecked(false);
        }else if (currentPlan.toLowerCase().trim().equals(getString(com.zenrarex.rehwasi.R.string.yearly_plan_info).toLowerCase().trim())){
            mRadioYear.setChecked(true);
            mRadioHalf.setChecked(false);
            mRadioQuarterly.setChecked(false);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Uses the inherited no-argument progress methods, not showProgress(boolean) above, which
        // drives the refresh spinner and switcher instead.
        if(isLoading) showProgress();
        else dismissProgress();
    }

    @Override
    public void prepareHome() {
        // The null check covers the case where no dialog was ever opened. Otherwise the dialog
        // dismissed is the last one created.
        if(maintenanceConfirmation!= null)
            maintenanceConfirmation.dismiss();
        showToastRes(com.zenrarex.rehwasi.R.string.msg_success_current_plan);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
