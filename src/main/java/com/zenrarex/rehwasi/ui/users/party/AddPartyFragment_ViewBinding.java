/*
 * Connects an AddPartyFragment to the views of its inflated layout and later disconnects it,
 * following Butter Knife's Unbinder contract. The constructor looks up each required view under
 * source by resource id, casts it to the type of the matching fragment field and stores it there.
 * For tappable views it also installs a debouncing click listener that calls a handler method on
 * the fragment. Those tapped views are also held in private fields of this class so that unbind
 * can detach their listeners. unbind may run once per instance: it clears the fragment's view
 * fields and the listeners, and a second call throws.
 */
package com.zenrarex.rehwasi.ui.users.party;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class AddPartyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled in; the constructor sets it and unbind clears it, so null here means
     * the bindings were already released.
     */
    private AddPartyFragment target;

    /**
     * Raw views that received click listeners, kept only so unbind can call
     * setOnClickListener(null) on each; viewBack is the sole handle on the back view, since the
     * fragment has no field for it.
     */
    private View viewRequestForArea;
    private View viewBtnModify;
    private View viewBtnPartyPayment;
    private View viewReligiousArea;
    private View viewPartyArea;
    private View viewCateringPositive;
    private View viewCateringNegative;
    private View viewBasicView;
    private View viewMediumView;
    private View viewLargeView;
    private View viewDate;
    private View viewFromTime;
    private View viewEndTime;
    private View viewBack;

    /**
     * Every listed id must exist under source with the expected widget type, or the lookup throws
     * and the fragment is left partly bound, because fields are assigned in this order and those
     * before the failing lookup are already set.
     */
    public AddPartyFragment_ViewBinding(final AddPartyFragment target, View source) {
        this.target = target;

        // Scratch reference reused for every view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType combines lookup and cast; the quoted description is only used in
        // the exception message when the view is missing or of another class.
        target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.edt_member_count, "field 'mMemberCount'", EditText.class);
        target.mGuestCountContainer = Utils.findRequiredViewAsType(source, R.id.manual_guest_count_container, "field 'mGuestCountContainer'", LinearLayout.class);
        target.mPlanContainer = Utils.findRequiredViewAsType(source, R.id.plan_container, "field 'mPlanContainer'", LinearLayout.class);
        target.mActionAreaView = Utils.findRequiredViewAsType(source, R.id.action_area_view, "field 'mActionAreaView'", LinearLayout.class);
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
        // Lookup and cast are split here because the uncast view is also needed to attach the
        // listener and to remember in viewRequestForArea.
        view = Utils.findRequiredView(source, R.id.request_for_area, "field 'mRequestForArea' and method 'addPartyBookingRequest'");
        target.mRequestForArea = Utils.castView(view, R.id.request_for_area, "field 'mRequestForArea'", Button.class);
        viewRequestForArea = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind removes the listener; debouncing drops a second click that arrives before
        // the library re-enables clicks, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPartyBookingRequest();
            }
        });
        target.mPartyModifyActionArea = Utils.findRequiredViewAsType(source, R.id.party_modify_action_area, "field 'mPartyModifyActionArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify' and method 'showModifyAction'");
        target.mBtnModify = Utils.castView(view, R.id.btn_modify, "field 'mBtnModify'", Button.class);
        viewBtnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showModifyAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_party_payment, "field 'mBtnPartyPayment' and method 'showPartyPayment'");
        target.mBtnPartyPayment = Utils.castView(view, R.id.btn_party_payment, "field 'mBtnPartyPayment'", Button.class);
        viewBtnPartyPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPartyPayment();
            }
        });
        target.mConfirmAgreement = Utils.findRequiredViewAsType(source, R.id.confirm_agreement, "field 'mConfirmAgreement'", CheckBox.class);
        // The cast fails with an exception if the view at this id is not a BaseRecyclerView.
        target.mPartyStates = Utils.findRequiredViewAsType(source, R.id.party_states, "field 'mPartyStates'", BaseRecyclerView.class);
        target.mPartyStateArea = Utils.findRequiredViewAsType(source, R.id.party_state_area, "field 'mPartyStateArea'", LinearLayout.class);
        // The religious and casual areas are whole LinearLayouts made clickable, so a tap anywhere
        // inside the row reaches onReligiousParty or onCasualParty unless a child view consumes
        // it.
        view = Utils.findRequiredView(source, R.id.religious_area, "field 'mReligiousArea' and method 'onReligiousParty'");
        target.mReligiousArea = Utils.castView(view, R.id.religious_area, "field 'mReligiousArea'", LinearLayout.class);
        viewReligiousArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReligiousParty();
            }
        });
        view = Utils.findRequiredView(source, R.id.party_area, "field 'mPartyArea' and method 'onCasualParty'");
        target.mPartyArea = Utils.castView(view, R.id.party_area, "field 'mPartyArea'", LinearLayout.class);
        viewPartyArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCasualParty();
            }
        });
        // Catering yes and no are two separate areas with separate handlers; nothing here keeps
        // them exclusive, which is left to selectCatering and unSelectCatering.
        view = Utils.findRequiredView(source, R.id.catering_positive_area, "field 'mCateringPositive' and method 'selectCatering'");
        target.mCateringPositive = Utils.castView(view, R.id.catering_positive_area, "field 'mCateringPositive'", LinearLayout.class);
        viewCateringPositive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCatering();
            }
        });
        view = Utils.findRequiredView(source, R.id.catering_negative_area, "field 'mCateringNegative' and method 'unSelectCatering'");
        target.mCateringNegative = Utils.castView(view, R.id.catering_negative_area, "field 'mCateringNegative'", LinearLayout.class);
        viewCateringNegative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unSelectCatering();
            }
        });
        // Three image views act as plan buttons, each mapped to one handler, so adding a plan
        // means a new field, lookup and listener here plus a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.iv_basic_view, "field 'mBasicView' and method 'activeBasicPlan'");
        target.mBasicView = Utils.castView(view, R.id.iv_basic_view, "field 'mBasicView'", ImageView.class);
        viewBasicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activeBasicPlan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_medium_view, "field 'mMediumView' and method 'activeMediumPlan'");
        target.mMediumView = Utils.castView(view, R.id.iv_medium_view, "field 'mMediumView'", ImageView.class);
        viewMediumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activeMediumPlan();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_large_view, "field 'mLargeView' and method 'activeLargePlan'");
        target.mLargeView = Utils.castView(view, R.id.iv_large_view, "field 'mLargeView'", ImageView.class);
        viewLargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activeLargePlan();
            }
        });
        // These icons and labels are bound without listeners, so unbind only has to null their
        // fields.
        target.mImgReligious = Utils.findRequiredViewAsType(source, R.id.img_religious, "field 'mImgReligious'", ImageView.class);
        target.mImgParty = Utils.findRequiredViewAsType(source, R.id.img_party, "field 'mImgParty'", ImageView.class);
        target.mImgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'mImgYes'", ImageView.class);
        target.mImgNegative = Utils.findRequiredViewAsType(source, R.id.img_negative, "field 'mImgNegative'", ImageView.class);
        target.mReligious = Utils.findRequiredViewAsType(source, R.id.txt_religious, "field 'mReligious'", TextView.class);
        target.mParty = Utils.findRequiredViewAsType(source, R.id.txt_party, "field 'mParty'", TextView.class);
        target.mYes = Utils.findRequiredViewAsType(source, R.id.txt_yes, "field 'mYes'", TextView.class);
        target.mNegative = Utils.findRequiredViewAsType(source, R.id.txt_negative, "field 'mNegative'", TextView.class);
        // The date and time fields are EditTexts whose tap calls a picker handler; the same view
        // is both stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.edt_date, "field 'mDate' and method 'showDatePicker'");
        target.mDate = Utils.castView(view, R.id.edt_date, "field 'mDate'", EditText.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_from_time, "field 'mFromTime' and method 'showStartTimePicker'");
        target.mFromTime = Utils.castView(view, R.id.edt_from_time, "field 'mFromTime'", EditText.class);
        viewFromTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showStartTimePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_end_time, "field 'mEndTime' and method 'showEndTimePicker'");
        target.mEndTime = Utils.castView(view, R.id.edt_end_time, "field 'mEndTime'", EditText.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEndTimePicker();
            }
        });
        // The back control is looked up only for its listener; its description names just the
        // method because no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    /**
     * Must be called at most once per instance; afterwards the fragment's view fields are null and
     * none of the tapped views call back into it.
     */
    @Override
    public void unbind() {
        // Copy to a local before clearing so the rest of the method can still reach the fragment.
        AddPartyFragment target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view tree, so fragment
        // code that reads these fields afterward gets null.
        target.mMemberCount = null;
        target.mGuestCountContainer = null;
        target.mPlanContainer = null;
        target.mActionAreaView = null;
        target.mSwitcher = null;
        target.mRequestForArea = null;
        target.mPartyModifyActionArea = null;
        target.mBtnModify = null;
        target.mBtnPartyPayment = null;
        target.mConfirmAgreement = null;
        target.mPartyStates = null;
        target.mPartyStateArea = null;
        target.mReligiousArea = null;
        target.mPartyArea = null;
        target.mCateringPositive = null;
        target.mCateringNegative = null;
        target.mBasicView = null;
        target.mMediumView = null;
        target.mLargeView = null;
        target.mImgReligious = null;
        target.mImgParty = null;
        target.mImgYes = null;
        target.mImgNegative = null;
        target.mReligious = null;
        target.mParty = null;
        target.mYes = null;
        target.mNegative = null;
        target.mDate = null;
        target.mFromTime = null;
        target.mEndTime = null;

        // The constructor sets every one of these fields before unbind can run, so none is null on
        // the first call; each listener is removed before its reference is dropped so the view no
        // longer holds the fragment.
        viewRequestForArea.setOnClickListener(null);
        viewRequestForArea = null;
        viewBtnModify.setOnClickListener(null);
        viewBtnModify = null;
        viewBtnPartyPayment.setOnClickListener(null);
        viewBtnPartyPayment = null;
        viewReligiousArea.setOnClickListener(null);
        viewReligiousArea = null;
        viewPartyArea.setOnClickListener(null);
        viewPartyArea = null;
        viewCateringPositive.setOnClickListener(null);
        viewCateringPositive = null;
        viewCateringNegative.setOnClickListener(null);
        viewCateringNegative = null;
        viewBasicView.setOnClickListener(null);
        viewBasicView = null;
        viewMediumView.setOnClickListener(null);
        viewMediumView = null;
        viewLargeView.setOnClickListener(null);
        viewLargeView = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewFromTime.setOnClickListener(null);
        viewFromTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
