/*
 * Binds ServicePersonFragment's view fields to the views of its layout and attaches click
 * listeners that call the fragment's handler methods. The constructor looks up each view by id,
 * casts it to the field type and keeps a reference to every view that received a listener. unbind
 * reverses this by nulling the fragment's fields, removing those listeners and dropping its own
 * target, so a binding can be unbound once only.
 */
package com.zenrarex.rehwasi.ui.users.renvolix.services;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServicePersonFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private ServicePersonFragment target;

    /**
     * Views that received click listeners are kept so unbind can detach them.
     */
    private View laterDateView;

    private View visitingDateView;

    private View visitingMonthView;

    private View userImageView;

    private View approveView;

    /**
     * The required-view lookups throw when an id is absent or the view has the wrong type, and the
     * quoted description names the field or method in that error message.
     */
    public ServicePersonFragment_ViewBinding(final ServicePersonFragment target, View source) {
        this.target = target;

        View view;
        target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTodayDate'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_later, "field 'mLaterDate' and method 'laterDate'");
        target.mLaterDate = Utils.castView(view, R.id.tv_later, "field 'mLaterDate'", TextView.class);
        laterDateView = view;
        // The debouncing listener drops further clicks that arrive before the pending one has been
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.laterDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.visitor_date, "field 'mVisitingDate' and method 'visitingDate'");
        target.mVisitingDate = Utils.castView(view, R.id.visitor_date, "field 'mVisitingDate'", EditText.class);
        visitingDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitingDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.visitor_month, "field 'mVisitingMonth' and method 'visitingMonth'");
        target.mVisitingMonth = Utils.castView(view, R.id.visitor_month, "field 'mVisitingMonth'", EditText.class);
        visitingMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visitingMonth();
            }
        });
        target.mPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mPersonName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_image, "field 'mUserImage' and method 'getUserImage'");
        target.mUserImage = Utils.castView(view, R.id.user_image, "field 'mUserImage'", CircleImageView.class);
        userImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getUserImage();
            }
        });
        target.mPersonNumber = Utils.findRequiredViewAsType(source, R.id.et_person_number, "field 'mPersonNumber'", EditText.class);
        target.mServiceName = Utils.findRequiredViewAsType(source, R.id.et_service_name, "field 'mServiceName'", EditText.class);
        target.mPersonGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mPersonGender'", RadioGroup.class);
        target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
        target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
        // The approve button is bound only for its click method, with no fragment field, so
        // approveView is its only reference.
        view = Utils.findRequiredView(source, R.id.bt_approve, "method 'approverRequest'");
        approveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.approverRequest();
            }
        });
    }

    @Override
    public void unbind() {
        ServicePersonFragment target = this.target;
        // Clearing target before the other work makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTodayDate = null;
        target.mLaterDate = null;
        target.mVisitingDate = null;
        target.mVisitingMonth = null;
        target.mPersonName = null;
        target.mUserImage = null;
        target.mPersonNumber = null;
        target.mServiceName = null;
        target.mPersonGender = null;
        target.mMale = null;
        target.mFemale = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable after the view is destroyed.
        laterDateView.setOnClickListener(null);
        laterDateView = null;
        visitingDateView.setOnClickListener(null);
        visitingDateView = null;
        visitingMonthView.setOnClickListener(null);
        visitingMonthView = null;
        userImageView.setOnClickListener(null);
        userImageView = null;
        approveView.setOnClickListener(null);
        approveView = null;
    }
}
