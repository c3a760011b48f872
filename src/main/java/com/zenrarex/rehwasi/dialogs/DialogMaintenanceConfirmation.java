/*
 * Shows the terms of one maintenance plan passed in the fragment arguments and, on agree, submits
 * that plan through the finance screen's presenter. Views are inflated in onCreateView, bound and
 * filled in onViewCreated, and unbound in onDestroyView, so the view fields are usable only
 * between those two calls. The agree tap sends a plan-selection request through the presenter's
 * repository and hands the result to a PrepareHomeObserver whose disposal is tied to the
 * presenter. Whoever shows the dialog must first set listener to the finance fragment.
 */
package com.zenrarex.rehwasi.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserMaintenance;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.finances.FinanceFragment;

import app.helpers.AppUtils;
import app.data.repository.SessionRepository;
import app.users.finance.dues.DuesPresenter;
import app.users.finance.dues.PrepareHomeObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DialogMaintenanceConfirmation extends DialogFragment {

    @BindView(R.id.txt_third_terms)
    public TextView mThirdTerms;
    @BindView(R.id.txt_title_confirmation)
    public TextView mTitleConfirmation;
    @BindView(R.id.txt_first_terms)
    public TextView mFirstTerms;
    @BindView(R.id.txt_second_terms)
    public TextView mSecondTerms;
    @BindView(R.id.txt_agree_button)
    public Button mAgreeButton;
    /**
     * Filled from the arguments in onViewCreated; it stays null without arguments, and then the
     * agree tap sends nothing.
     */
    public UserMaintenance maintenance;

    public Unbinder binding;

    /**
     * Must be set before agree is tapped; onPlanSelect casts it to FinanceFragment, so any other
     * implementation throws ClassCastException.
     */
    public PlanSelectListener listener;

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.img_cancel)
    public void onCancel() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        final Bundle bundle = getArguments();
        if(bundle!=null){
            // Callers must supply this key, because the lines below read the plan without a null
            // check.
            maintenance = bundle.getParcelable("select_maintenance");
            final String currentPlan = bundle.getString("current_maintenance");
            // A non-blank current plan hides agree, which leaves the terms read-only for a user
            // who already has a plan.
            if(currentPlan!=null && !currentPlan.trim().isEmpty()){
                mAgreeButton.setVisibility(View.GONE);
            }
            final String amount = getString(R.string.price_with_indian_currency_symbol, String.valueOf(maintenance.getAmount()));
            // Half the plan amount, used for both instalments in the second term; for an amount of
            // 12000, both show 6000.
            final String halfAmount = getString(R.string.price_with_indian_currency_symbol, String.valueOf(maintenance.getAmount()/2));
            final String planType;
            String planName = maintenance.getName();
            // Plan names are compared with the info strings ignoring case and surrounding spaces;
            // a name that matches none leaves the plan type empty in the title.
            if(planName.toLowerCase().trim().equals(getString(R.string.half_year_plan_info).toLowerCase().trim())){
                planType = getString(R.string.half_yearly_plan);
            }else if(planName.toLowerCase().trim().equals(getString(R.string.quarterly_plan_info).toLowerCase().trim())){
                planType = getString(R.string.quarterly_plan);
            }else if(planName.toLowerCase().trim().equals(getString(R.string.yearly_plan_info).toLowerCase().trim())){
                planType = getString(R.string.year_plan);
            }else{
                planType ="";
            }
            final String mainHeading = getString(R.string.txt_finance_title,planType);
            final String mainMessageOne = getString(R.string.txt_first_terms, AppUtils.formatMillis(maintenance.getDueDate(), 33), amount);
            final String mainMessageTwo = getString(R.string.txt_second_terms, halfAmount, halfAmount);
            // The fine is inserted as a bare number, without the currency formatting used for the
            // amounts.
            final String mainMessageThree = getString(R.string.txt_third_terms, String.valueOf(maintenance.getFine()));

            mTitleConfirmation.setText(mainHeading);
            mFirstTerms.setText(mainMessageOne);
            mSecondTerms.setText(mainMessageTwo);
            mThirdTerms.setText(mainMessageThree);
        }
    }

    @OnClick(R.id.txt_agree_button)
    public void onPlanSelect() {
        // Without a listener the tap does nothing, and in no case does this method dismiss the
        // dialog.
        if(listener!=null){
            // The only listener is the finance screen, which submits the chosen plan
            final FinanceFragment fragment = (FinanceFragment) listener;
            if(maintenance!=null){
                final DuesPresenter presenter = fragment.viewModel;
                final String planId = maintenance.getId();
                // These disposables belong to the presenter, so clearing them there cancels the
                // request, while dismissing the dialog does not.
                final CompositeDisposable disposables = presenter.getDisposables();
                final SessionRepository repository = presenter.repository;
                final HashMap<String, String> params = new HashMap<>();
                params.put("plan", planId);
                // Sends the plan id under the key plan with the stored authorization; the call
                // runs on an IO thread and its result arrives on the main thread.
                final Observable<QualStandardResponseList<String>> request = repository.api
                        .selectCurrentPlan(repository.store.getAuthorization(), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                final PrepareHomeObserver observer = new PrepareHomeObserver(presenter);
                request.subscribe(observer);
                // Added after subscribing, so the observer is already active; if the presenter's
                // composite was already disposed, add disposes the observer at once.
                disposables.add(observer);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_maintenance_confiramation, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the view fields and click listeners; the binder throws if this runs a
        // second time.
        binding.unbind();
        super.onDestroyView();
    }

    static public interface PlanSelectListener{
    }
}
