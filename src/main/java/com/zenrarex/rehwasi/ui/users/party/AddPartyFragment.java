/*
 * Screen for creating, viewing, updating and cancelling a party booking request. The fragment gets
 * a PartyPresenter from the view model factory and implements PartyView, so the presenter drives
 * loading, plan, catering and type state through the view callbacks, while click handlers and
 * dialog listeners feed user input back to it. When the launching intent carries a party_id, that
 * party is loaded and the form opens without its action area; otherwise an empty form is shown for
 * editing. Submitting validates the form, builds an AddPartyModel and sends either an add or an
 * edit request through the presenter's repository, with observers built on the presenter handling
 * the result.
 */
package com.zenrarex.rehwasi.ui.users.party;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.AddPartyModel;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.models.PartyStates;
import com.zenrarex.rehwasi.dialogs.ModifyActionDialog;
import com.zenrarex.rehwasi.ui.users.party_club.AddPartyAreaActivity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.helpers.EditTextUtils;
import app.dialogs.CancelPartyDialog.CancelReasonListener;
import app.data.repository.PartyRepository;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.ui.base.BaseViewModel;
import app.ui.base.MvpFragment;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.ui.family.presenter.PaymentModeDialogFragment;
import app.ui.family.presenter.TimePickerDialogFragment;
import party.detail.AddPartyRequestObserver;
import party.detail.CancelPartyRequestObserver;
import party.detail.EditPartyRequestObserver;
import party.detail.PartyPresenter;
import party.detail.PartyView;
import app.helpers.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Several dialog and picker listener interfaces are implemented so each dialog can hand its result
 * straight back to this fragment through a listener field or constructor argument.
 */
public class AddPartyFragment extends MvpFragment<PartyView> implements PartyView, DatePickerDialogFragment.DateSelectedListener, TimePickerDialogFragment.OnTimeSelectedListener, ModifyActionDialog.ModifyActionListener, CancelReasonListener, PaymentModeDialogFragment.PaymentSelectionListener {

    @BindView(R.id.plan_container)
    public LinearLayout mPlanContainer;
    @BindView(R.id.view_switcher)
    public ViewSwitcher mSwitcher;
    @BindView(R.id.confirm_agreement)
    public CheckBox mConfirmAgreement;
    @BindView(R.id.txt_yes)
    public TextView mYes;
    @BindView(R.id.img_yes)
    public ImageView mImgYes;
    @BindView(R.id.txt_negative)
    public TextView mNegative;
    @BindView(R.id.img_negative)
    public ImageView mImgNegative;
    @BindView(R.id.txt_religious)
    public TextView mReligious;
    @BindView(R.id.img_religious)
    public ImageView mImgReligious;
    @BindView(R.id.religious_area)
    public LinearLayout mReligiousArea;
    @BindView(R.id.txt_party)
    public TextView mParty;
    @BindView(R.id.img_party)
    public ImageView mImgParty;
    @BindView(R.id.party_area)
    public LinearLayout mPartyArea;
    @BindView(R.id.iv_basic_view)
    public ImageView mBasicView;
    @BindView(R.id.iv_medium_view)
    public ImageView mMediumView;
    @BindView(R.id.iv_large_view)
    public ImageView mLargeView;
    @BindView(R.id.edt_date)
    public EditText mDate;
    @BindView(R.id.edt_from_time)
    public EditText mFromTime;
    @BindView(R.id.edt_end_time)
    public EditText mEndTime;
    @BindView(R.id.edt_member_count)
    public EditText mMemberCount;
    @BindView(R.id.catering_positive_area)
    public LinearLayout mCateringPositive;
    @BindView(R.id.catering_negative_area)
    public LinearLayout mCateringNegative;
    @BindView(R.id.party_modify_action_area)
    public LinearLayout mPartyModifyActionArea;
    @BindView(R.id.btn_modify)
    public Button mBtnModify;
    @BindView(R.id.btn_party_payment)
    public Button mBtnPartyPayment;
    @BindView(R.id.manual_guest_count_container)
    public LinearLayout mGuestCountContainer;
    @BindView(R.id.party_state_area)
    public LinearLayout mPartyStateArea;
    @BindView(R.id.request_for_area)
    public Button mRequestForArea;
    @BindView(R.id.party_states)
    public BaseRecyclerView mPartyStates;
    @BindView(R.id.action_area_view)
    public LinearLayout mActionAreaView;

    /**
     * Released in onDestroyView; the bound view fields are only usable between onViewCreated and
     * that call.
     */
    public Unbinder unbinder;
    /**
     * Presenter kept by the view model store; its repository, disposables and view reference are
     * used directly by the request and click handlers below.
     */
    public PartyPresenter viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public ModifyActionDialog modifyActionDialog;
    /**
     * Null until showPartyEvent delivers a loaded party; cancelling, editing and the cash payment
     * reload all read its id, so they rely on a party having been loaded first.
     */
    public PartyEvent partyEvent;
    public PartyStatesAdapter partyStatesAdapter;
    /**
     * Kept so onCashSelected and onOnlineSelected can close the dialog they came from.
     */
    public PaymentModeDialogFragment paymentDialog;
    /**
     * Kept so onTimeSelected can dismiss it; dismissal happens only after a valid pick, so a
     * rejected hour leaves the picker open.
     */
    public TimePickerDialogFragment timePickerDialog;
    /**
     * Date text in the date_convert format, set by onDateSet or showPartyEvent, and converted to
     * seconds when the request is built.
     */
    public String selectedDate;
    /**
     * Tells onTimeSelected which field the shared time picker is filling; set before each
     * showTimePicker call.
     */
    public boolean isSelectingEndTime = false;
    /**
     * 1 when catering is arranged and 0 when not; sent as is, and a 0 makes the guest count
     * required.
     */
    public int arrangeCatering = 1;
    /**
     * Start hour from the picker or the loaded party, used as the lower bound for the end hour.
     */
    public long startTimeValue;
    /** Set once onStart has applied the default selections, so a later start keeps the chosen ones. */
    public boolean defaultsApplied;
    /**
     * Plan number as last applied by showCapacity; sent as the request's plan.
     */
    public int selectedPlan = 1;

    /**
     * List handed to the adapter when the view is created.
     */
    public final ArrayList<PartyStates> partyStates = new ArrayList<>();

    /**
     * Sends the cancel request for the loaded party with its id and the entered reason as
     * parameters, using the stored authorization. The call runs on the io scheduler and reports on
     * the main thread, and the observer joins the presenter's disposables so it is disposed
     * together with the presenter rather than outliving the screen.
     */
    @Override
    public void onReasonSubmitted(String reason) {
        String partyId = partyEvent.getId();
        CompositeDisposable disposables = viewModel.getDisposables();
        PartyRepository repository = viewModel.repository;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", partyId);
        params.put("reason", reason);
        CancelPartyRequestObserver observer = new CancelPartyRequestObserver(viewModel);
        repository.api.cancelPartyRequest(repository.store.getAuthorization(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Closes the payment dialog, if one was opened, and reloads the loaded party through the
     * presenter by its id.
     */
    @Override
    public void onCashSelected() {
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        viewModel.loadParty(partyEvent.getId());
    }

    /**
     * Online payment only closes the dialog and shows a coming soon notice.
     */
    @Override
    public void onOnlineSelected() {
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        showToastRes(R.string.coming_soon);
    }

    @OnClick(R.id.request_for_area)
    public void addPartyBookingRequest() {
        // Checks run in a fixed order and only the first missing item is reported: date, start
        // time, end time, agreement, then the guest count, which is required only when catering is
        // off. With catering off and every earlier field filled, an empty guest count gives
        // msg_enter_member_count.
        boolean isValid = false;

        if (EditTextUtils.isEmpty(mDate)) {
            showToastRes(R.string.select_date_for_party);
        } else if (EditTextUtils.isEmpty(mFromTime)) {
            showToastRes(R.string.select_start_time);
        } else if (EditTextUtils.isEmpty(mEndTime)) {
            showToastRes(R.string.select_end_time);
        }
        else if(!mConfirmAgreement.isChecked()){
            showToastRes(R.string.agree_with_terms);
        }
        else if (arrangeCatering == 0 && EditTextUtils.isEmpty(mMemberCount)) {
            showToastRes(R.string.msg_enter_member_count);
        } else {
            isValid = true;
        }

        if (isValid) {
            // The date text becomes a seconds value sent as a string; it uses the same format
            // argument 1 that showPartyEvent passes to formatTimestamp.
            String partyDate = String.valueOf(AppUtils.parseToSeconds(selectedDate, 1));
            AddPartyModel model = new AddPartyModel();
            model.setPlan(selectedPlan);
            // The type comes from the selected flag that showReligiousChosen and showCasualChosen
            // set, not from the colors shown.
            model.setType(getString(mReligiousArea.isSelected() ? R.string.religious_ : R.string.casual_));
            model.setArrangeCatering(arrangeCatering);
            model.setPartyDate(partyDate);
            model.setStartTime(mFromTime.getText().toString().trim());
            model.setEndTime(mEndTime.getText().toString().trim());
            // The guest count is sent even when catering is on and its field is hidden, carrying
            // whatever text the field holds.
            model.setGuestCount(mMemberCount.getText().toString().trim());

            // Edit versus add is decided by the button's label: the update label means an existing
            // party is being changed, and the edit call then needs partyEvent's id.
            if (mRequestForArea.getText().toString().trim().equals(getString(R.string.txt_update_party_request))) {
                String partyId = partyEvent.getId();
                CompositeDisposable disposables = viewModel.getDisposables();
                PartyRepository repository = viewModel.repository;
                EditPartyRequestObserver observer = new EditPartyRequestObserver(viewModel);
                repository.api.editPartyRequest(repository.store.getAuthorization(), model, partyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                disposables.add(observer);
            } else {
                CompositeDisposable disposables = viewModel.getDisposables();
                PartyRepository repository = viewModel.repository;
                AddPartyRequestObserver observer = new AddPartyRequestObserver(viewModel);
                repository.api.addPartyRequest(repository.store.getAuthorization(), model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                disposables.add(observer);
            }
        }
    }

    @OnClick(R.id.catering_positive_area)
    public void selectCatering() {
        // Catering and type clicks go through the presenter's view reference instead of calling
        // the show methods directly.
        viewModel.view.showCateringChosen();
    }

    @OnClick(R.id.catering_negative_area)
    public void unSelectCatering() {
        viewModel.view.showNoCateringChosen();
    }

    @OnClick(R.id.religious_area)
    public void onReligiousParty() {
        viewModel.view.showReligiousChosen();
    }

    @OnClick(R.id.party_area)
    public void onCasualParty() {
        viewModel.view.showCasualChosen();
    }

    @OnClick({R.id.iv_basic_view})
    public void activeBasicPlan() {
        // Each plan image passes its plan number, 1, 2 or 3, to the presenter's updateCapacity.
        viewModel.updateCapacity(1);
    }

    @OnClick({R.id.iv_medium_view})
    public void activeMediumPlan() {
        viewModel.updateCapacity(2);
    }

    @OnClick({R.id.iv_large_view})
    public void activeLargePlan() {
        viewModel.updateCapacity(3);
    }

    @OnClick(R.id.edt_date)
    public void showDatePicker() {
        final DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.dateRestriction = 2;
        // The picker reports the chosen day, month and year back through onDateSet.
        datePickerDialogFragment.listener = this;
        datePickerDialogFragment.show(getFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
    }

    @OnClick(R.id.edt_end_time)
    public void showEndTimePicker() {
        // An end time is only offered once a start exists, since onTimeSelected compares the end
        // hour with startTimeValue.
        if (EditTextUtils.isEmpty(mFromTime)) {
            showToastRes(R.string.select_start_time);
        } else {
            isSelectingEndTime = true;
            showTimePicker();
        }
    }

    @OnClick(R.id.edt_from_time)
    public void showStartTimePicker() {
        isSelectingEndTime = false;
        showTimePicker();
    }

    @OnClick(R.id.btn_modify)
    public void showModifyAction() {
        modifyActionDialog = new ModifyActionDialog();
        modifyActionDialog.listener = this;
        modifyActionDialog.show(getFragmentManager(), ModifyActionDialog.class.getSimpleName());

    }

    @OnClick(R.id.btn_party_payment)
    public void showPartyPayment() {
        // The dialog reports the chosen mode through onCashSelected or onOnlineSelected.
        paymentDialog = new PaymentModeDialogFragment(this);
        paymentDialog.show(getFragmentManager(), PaymentModeDialogFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super releases the bound views while the fragment instance itself may
        // be kept.
        unbinder.unbind();
        super.onDestroyView();
    }

    // Default selections: basic plan, religious party and catering arranged, applied on the first
    // start only. A later start keeps what was chosen or loaded.
    @Override
    public void onStart() {
        super.onStart();
        if (defaultsApplied) return;
        defaultsApplied = true;
        viewModel.updateCapacity(1);
        viewModel.view.showReligiousChosen();
        viewModel.view.showCateringChosen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        partyStatesAdapter = new PartyStatesAdapter(getContext(), partyStates);
        mPartyStates.setAdapter(partyStatesAdapter);

        // A party_id extra opens an existing party: it is loaded and the action area and request
        // button are hidden. Without it, the content is shown at once and the form is editable.
        if (getActivity().getIntent() != null) {
            String id = getActivity().getIntent().getStringExtra("party_id");
            if (id != null) {
                viewModel.loadParty(id);
                setEditEnabled(false);
            } else {
                // Switches the view switcher to the content, since no load will run to do it.
                showProgress(false);
                setEditEnabled(true);
            }
        }
    }

    @OnClick(R.id.back)
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public BaseViewModel<PartyView> createViewModel(ApplicationComponent applicationComponent) {
        // The application component must be an AppComponent, or the cast fails. ViewModelProviders
        // returns the same presenter for this fragment across configuration changes.
        this.viewModelFactory = ((AppComponent) applicationComponent).getViewModelFactory();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PartyPresenter.class);
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_party, container, false);
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading uses the no-argument showProgress and dismissProgress, not the view switcher
        // driven by showProgress(boolean).
        if (loading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onPartyRequestUpdated() {
        showToastRes(R.string.msg_party_request_update);
        // Each successful outcome returns RESULT_OK to the caller and closes the activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onPartyRequestAdded() {
        showToastRes(R.string.msg_party_added_successfully);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onPartyRequestCancelled() {
        showToastRes(R.string.msg_cancel_party_request);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showProgress(boolean isProgress) {
        // Child 0 is displayed while in progress and child 1 otherwise.
        mSwitcher.setDisplayedChild(!isProgress ? 1 : 0);
    }

    @Override
    public void showPartyStates(List<PartyStates> partyStates) {
        // A null or empty list keeps the current entries and leaves the area's visibility as it
        // was; only a non-empty list replaces the adapter's contents and reveals the area. This
        // method never hides the area.
        if (partyStates != null && !partyStates.isEmpty()) {
            partyStatesAdapter.partyStates.clear();
            partyStatesAdapter.partyStates.addAll(partyStates);
        }
        partyStatesAdapter.notifyDataSetChanged();
        if (null != partyStates && !partyStates.isEmpty()) {
            mPartyStateArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReligiousChosen() {
        // The selected flags are what addPartyBookingRequest reads to choose the type; the colors
        // and icons only mirror them.
        mReligiousArea.setSelected(true);
        mPartyArea.setSelected(false);
        mReligiousArea.setBackgroundResource(R.drawable.ic_border_sky_blue);
        mReligious.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSkyBlue));
        mImgReligious.setImageResource(R.drawable.ic_om_selected);
        mPartyArea.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mParty.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightGrey));
        mImgParty.setImageResource(R.drawable.ic_champagne);
    }

    @Override
    public void showCasualChosen() {
        // Mirror image of showReligiousChosen, with the casual area selected and highlighted
        // instead.
        mReligiousArea.setSelected(false);
        mPartyArea.setSelected(true);
        mReligiousArea.setBackgroundResource(R.color.colorWhite);
        mReligious.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightGrey));
        mImgReligious.setImageResource(R.drawable.ic_om);
        mPartyArea.setBackgroundResource(R.drawable.ic_border_sky_blue);
        mParty.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSkyBlue));
        mImgParty.setImageResource(R.drawable.ic_champagne_selected);
    }

    @Override
    public void showNoCateringChosen() {
        // Without catering the plan picker is hidden and the guest count field is shown;
        // showCateringChosen reverses both.
        arrangeCatering = 0;
        mYes.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightGrey));
        mImgYes.setImageResource(R.drawable.ic_right);
        mNegative.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSkyBlue));
        mImgNegative.setImageResource(R.drawable.ic_ban_selected);
        mPlanContainer.setVisibility(View.GONE);
        mGuestCountContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCateringChosen() {
        // arrangeCatering is the value both validation and the request read, so it changes
        // together with the visible section.
        arrangeCatering = 1;
        mYes.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSkyBlue));
        mImgYes.setImageResource(R.drawable.ic_right_selected);
        mNegative.setTextColor(ContextCompat.getColor(getContext(), R.color.colorLightGrey));
        mImgNegative.setImageResource(R.drawable.ic_ban);
        mPlanContainer.setVisibility(View.VISIBLE);
        mGuestCountContainer.setVisibility(View.GONE);
    }

    @Override
    public void showModifyArea() {
        mPartyModifyActionArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void lockBookingInputs() {
        mDate.setEnabled(false);
        mFromTime.setEnabled(false);
        mEndTime.setEnabled(false);
        mBasicView.setEnabled(false);
        mMediumView.setEnabled(false);
        mLargeView.setEnabled(false);
        mCateringPositive.setEnabled(false);
        mCateringNegative.setEnabled(false);
        mReligiousArea.setEnabled(false);
        mPartyArea.setEnabled(false);
    }

    @Override
    public void setModifyButtonsShown(boolean isParticipant) {
        // The modify and payment buttons are always shown or hidden together.
        mBtnModify.setVisibility(isParticipant ? View.VISIBLE : View.GONE);
        mBtnPartyPayment.setVisibility(isParticipant ? View.VISIBLE : View.GONE);
    }

    private void showTimePicker() {
        // A new picker is made for each call and stored so onTimeSelected can dismiss it.
        timePickerDialog = new TimePickerDialogFragment();
        timePickerDialog.timeListener = this;
        timePickerDialog.show(getFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
    }

    @Override
    public void onDateSet(String day, String month, String year) {
        // The date_convert format decides the text that is both shown and later converted in
        // addPartyBookingRequest.
        selectedDate = getString(R.string.date_convert, day, month, year);
        mDate.setText(selectedDate);
    }

    @Override
    public void onTimeSelected(String value, int hour) {
        if (isSelectingEndTime) {
            // An end hour must be after the start hour and at most 22: with a start of 18, hours
            // 19 to 22 are accepted, while 18 or 23 show the error and keep the picker open.
            if (hour <= 22 && hour > startTimeValue) {
                mEndTime.setText(value);
                timePickerDialog.dismiss();
            } else {
                showToastRes(R.string.select_end_time_not_valid);
            }
        } else {
            // Start hours before 5 are refused; an accepted start also becomes the new lower bound
            // for the end hour.
            if (hour >= 5) {
                startTimeValue = hour;
                mFromTime.setText(value);
                // An end time no longer after the new start is cleared, to be picked again.
                AppUtils.clearEndNotAfter(mEndTime, hour);
                timePickerDialog.dismiss();
            } else {
                showToastRes(R.string.select_start_time_not_valid);
            }
        }
    }

    @Override
    public void showCapacity(int plan) {
        // Values other than 1, 2 or 3 change no alpha but are still stored as selectedPlan.
        switch (plan) {
            case 1:
                mBasicView.setAlpha(1.0f);
                mMediumView.setAlpha(0.5f);
                mLargeView.setAlpha(0.5f);
                break;
            case 2:
                mBasicView.setAlpha(0.5f);
                mMediumView.setAlpha(1.0f);
                mLargeView.setAlpha(0.5f);
                break;
            case 3:
                mBasicView.setAlpha(0.5f);
                mMediumView.setAlpha(0.5f);
                mLargeView.setAlpha(1.0f);
                break;
        }
        selectedPlan = plan;
    }

    @Override
    public void setEditEnabled(boolean isEdit) {
        // The action area and the request button both follow the same flag.
        mActionAreaView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mRequestForArea.setVisibility(!isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPartyEvent(PartyEvent partyEvent) {
        this.partyEvent = partyEvent;
        // The agreement box is hidden and pre-checked so an update passes the agreement check in
        // addPartyBookingRequest without asking again.
        mConfirmAgreement.setVisibility(View.GONE);
        mConfirmAgreement.setChecked(true);
        // The stored timestamp is formatted with the same argument 1 that the submit path uses
        // when converting back.
        selectedDate = AppUtils.formatTimestamp(partyEvent.getPartyDate(), 1);
        mFromTime.setText(partyEvent.getStartTime());
        // The start hour ("18:00" gives 18) bounds a new end time, as a picked start does.
        startTimeValue = AppUtils.hourOf(partyEvent.getStartTime());
        mEndTime.setText(partyEvent.getEndTime());
        mDate.setText(selectedDate);
        // Only exactly 1 counts as catering; any other value shows the no-catering state.
        if (partyEvent.getArrangeCatering() == 1) {
            showCateringChosen();
        } else {
            showNoCateringChosen();
        }

        // The type is compared trimmed and case-insensitively with the casual label; anything
        // else, including an unknown type, shows religious.
        if (partyEvent.getType().toLowerCase().trim().equals(getString(R.string.casual_).toLowerCase().trim())) {
            showCasualChosen();
        } else {
            showReligiousChosen();
        }
    }
}
