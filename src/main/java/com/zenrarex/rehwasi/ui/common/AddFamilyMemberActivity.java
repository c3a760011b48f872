/*
 * Collects a family member's name, mobile number, gender and birthday, and sends an invitation
 * with the name and number. onCreate binds the views and wires listeners. The date labels open a
 * DatePickerDialogFragment, which reports back through onDateSet. Gender lives in isMale and is
 * restyled by toggleGender, and name edits rebuild the birthday hint. The success dialog calls
 * back onConfirm, which clears the form for another entry, or onDismiss, which leaves through
 * finishOrNavigate.
 */
package com.zenrarex.rehwasi.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;

import app.ui.base.BaseActivity;
import app.ui.family.listeners.FamilyMemberCancelListener;
import app.ui.family.listeners.FamilyMemberInviteCallback;
import app.ui.family.listeners.FamilyMemberNextListener;
import app.ui.family.listeners.FamilyMemberMaleClickListener;
import app.ui.family.listeners.FamilyMemberFemaleClickListener;
import app.ui.family.listeners.FamilyMemberSubmitListener;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.ui.family.presenter.SuccessDialogFragment;
import app.session.Navigator;
import app.session.SessionManager;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;

import java.util.HashMap;

/**
 * Implements both dialog listener interfaces so the picker and the success dialog can call back
 * into this screen directly.
 */
public class AddFamilyMemberActivity extends BaseActivity implements
        DatePickerDialogFragment.DateSelectedListener, SuccessDialogFragment.SuccessDialogListener {

    public EditText et_member_name, et_member_mobile;
    public TextView tv_date, tv_month, tv_year;
    /**
     * Starts true, so the male label is the highlighted one on first display; only toggleGender
     * flips it.
     */
    public boolean isMale = true;
    public MagicText tv_hint_birthday, tv_male, tv_female;
    /**
     * Kept so the date listener can tell whether a picker is already on screen before creating
     * another.
     */
    public DatePickerDialogFragment dialogFragment;
    public SuccessDialogFragment successDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_family_member);
        et_member_name = findViewById(R.id.et_member_name);
        et_member_mobile = findViewById(R.id.et_member_mobile);
        tv_male = findViewById(R.id.tv_male);
        tv_female = findViewById(R.id.tv_female);
        tv_hint_birthday = findViewById(R.id.tv_hint_birthday);
        tv_date = findViewById(R.id.tv_date);
        tv_month = findViewById(R.id.tv_month);
        tv_year = findViewById(R.id.tv_year);
        // One listener is shared by the day, month and year labels, so tapping any of them opens
        // the same picker.
        final View.OnClickListener dateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do not open a second picker while one is showing, unless it is being removed
                if (dialogFragment == null || dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing() || dialogFragment.isRemoving()) {
                    dialogFragment = new DatePickerDialogFragment();
                    dialogFragment.dateRestriction = 1;
                    dialogFragment.listener = AddFamilyMemberActivity.this;
                    dialogFragment.show(getSupportFragmentManager(), UserProfessionalInfoActivity.class.getSimpleName());
                }
            }
        };


        Button btnBack = findViewById(R.id.btn_back);
        // getCallingActivity is non-null only when this screen was started for a result, so back
        // appears only in that case.
        btnBack.setVisibility(getCallingActivity() != null ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(new FamilyMemberCancelListener(this));
        findViewById(R.id.bt_correct).setOnClickListener(new FamilyMemberSubmitListener(this));
        findViewById(R.id.btn_skip).setOnClickListener(new FamilyMemberNextListener(this));
        tv_male.setOnClickListener(new FamilyMemberMaleClickListener(this));
        tv_female.setOnClickListener(new FamilyMemberFemaleClickListener(this));
        // In the same started-for-result case the skip button is hidden.
        if (getCallingActivity() != null)
            findViewById(R.id.btn_skip).setVisibility(View.GONE);
        et_member_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input falls back to "Member"; typing "Sam" formats the hint with "Sam".
                // The text must be set before updateBirthdayHint, which reads the current hint
                // text back.
                String name = String.valueOf(s).equals("") ? "Member" : String.valueOf(s);
                tv_hint_birthday.setText(getString(R.string.when_member_birthday, name));
                updateBirthdayHint(!String.valueOf(s).equals("") ? et_member_name.getText().toString().trim() : "Member");
            }
        });

        findViewById(R.id.bt_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its toast. The name must be
                // non-empty, and the trimmed mobile must be exactly 10 characters, so " 9876543210
                // " passes. The number must also differ from the logged-in user's own mobile.
                if (et_member_name.getText().toString().trim().isEmpty()) {
                    showToastFromRes(R.string.enter_family_member_name);
                } else if (et_member_mobile.getText().toString().trim().isEmpty() || et_member_mobile.getText().toString().trim().length() != 10) {
                    showToastFromRes(R.string.enter_valid_family_member_number);
                } else if (!et_member_mobile.getText().toString().trim()
                        .equals(SessionManager.getInstance().personalInfo.getMobile())) {
                    try {
                        // Progress is shown before the request is sent. The reply reaches
                        // FamilyMemberInviteCallback through the ListCallback that wraps the
                        // repository.
                        showProgress();
                        UserRepository.instance = null;
                        // Request body keys are "number" and "name", both trimmed.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("number", et_member_mobile.getText().toString().trim());
                        map.put("name", et_member_name.getText().toString().trim());
                        UserRepository request = UserRepository.getInstanceWithList(
                                new FamilyMemberInviteCallback(AddFamilyMemberActivity.this), SessionManager.accessToken);
                        // enqueue sends the call asynchronously, using the token held by the
                        // repository built just above.
                        ApiClient.getClient(request.token).apiService.inviteFamily(map).enqueue(new ListCallback(request));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    showToastFromRes(R.string.can_not_same_no_with_family_member);
                }
            }
        });
        tv_date.setOnClickListener(dateListener);
        tv_month.setOnClickListener(dateListener);
        tv_year.setOnClickListener(dateListener);
        // Before any typing, the hint names "Member".
        tv_hint_birthday.setText(getString(R.string.when_member_birthday, "Member"));
        updateBirthdayHint("Member");
        // isMale is still true here, so the first branch runs. The selected label gets the
        // highlight colour, size 20 and bold, and the other label gets the plain colour at size
        // 18.
        if (isMale) {
            tv_male.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold", getString(R.string.male));
            tv_female.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null", getString(R.string.female));
        } else {
            tv_female.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold", getString(R.string.female));
            tv_male.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null", getString(R.string.male));
        }
    }

    @Override
    public void onDateSet(String date, String month, String year) {
        // Labels switch to the highlight colour once a date has been picked.
        tv_date.setTextColor(getResources().getColor(R.color.colorPuertoRico));
        tv_year.setTextColor(getResources().getColor(R.color.colorPuertoRico));
        tv_month.setTextColor(getResources().getColor(R.color.colorPuertoRico));
        // The picker's day, month and year strings are shown exactly as received.
        tv_year.setText(year);
        tv_month.setText(month);
        tv_date.setText(date);
    }

    @Override
    public void onDismiss() {
        finishOrNavigate();
    }

    @Override
    public void onConfirm() {
        // The dialog is dismissed only when a reference to it is held.
        if(successDialogFragment !=null){
            successDialogFragment.dismiss();
        }
        // Clearing the name fires afterTextChanged, which already resets the hint text to
        // "Member". The explicit call below restyles it again.
        et_member_name.setText("");
        et_member_mobile.setText("");
        tv_date.setText("");
        tv_month.setText("");
        tv_year.setText("");
        updateBirthdayHint("Member");
    }

    public final void updateBirthdayHint(String name) {
        // Re-applies spans to whatever hint text is currently shown, highlighting the given name
        // at size 15 in bold. Callers must update the hint text first.
        tv_hint_birthday.applySpans(tv_hint_birthday.getText().toString().trim(), ContextCompat.getColor(this, R.color.colorPuertoRico), 15, "Bold", name);
    }

    public final void toggleGender() {
        // Flips the flag first, then restyles both labels with the same colours and sizes as
        // onCreate, so the selected one always stands out.
        isMale = !isMale;
        if (isMale) {
            tv_male.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold", getString(R.string.male));
            tv_female.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null", getString(R.string.female));
        } else {
            tv_female.applySpans(getString(R.string.female), ContextCompat.getColor(this, R.color.colorPuertoRico), 20, "Bold", getString(R.string.female));
            tv_male.applySpans(getString(R.string.male), ContextCompat.getColor(this, R.color.colorCharcoal), 18, "null", getString(R.string.male));
        }
    }

    public final void finishOrNavigate() {
        // A caller that started this screen for a result gets RESULT_OK and the screen closes.
        // Otherwise a login state is saved and navigation moves on to AddHelperWithDoc.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
        } else {
            SessionManager.getInstance().saveLoginState(this, 7);
            Navigator.getInstance().startActivityWithTransition(this, AddHelperWithDoc.class, 1, null, null, false);
        }
    }
}
