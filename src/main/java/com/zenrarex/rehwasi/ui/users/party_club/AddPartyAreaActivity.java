/*
 * Builds and sends a party-area booking request from a form with these fields: a normal or
 * religious type, a date, start and end times, a member count and a catering yes/no choice. Date
 * and time come back from picker dialog fragments through the two listener callbacks. The shared
 * selectingEndTime flag is set by the click handlers just before showTimePicker, and
 * onTimeSelected reads it to decide which field a pick fills. On submit, the fields are checked in
 * a fixed order, and only a fully valid form becomes a string map posted through addPartyRequest,
 * with AddPartyAreaCallback wrapped inside the repository that handles the reply.
 */
package com.zenrarex.rehwasi.ui.users.party_club;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;

import app.network.ListCallback;
import app.network.UserRepository;
import app.network.BaseNetworkRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.ui.family.presenter.TimePickerDialogFragment;
import party.club.AddPartyAreaCallback;
import app.helpers.AppUtils;

import java.util.HashMap;
import java.util.Objects;

public class AddPartyAreaActivity extends BaseActivity
    implements DatePickerDialogFragment.DateSelectedListener, TimePickerDialogFragment.OnTimeSelectedListener {

    /**
     * Marks a failed check in the submit handler; any other value of condition (only 1 is ever
     * set) sends the request.
     */
    public static final int DEFAULT_VALUE = 0;
    public EditText normalTypeView, religiousTypeView;
    public TextView dateView, startTimeView, endTimeView, memberCountView,
        cateringYesView, cateringNoView;
    public CheckBox agreementCheckBox;
    public TimePickerDialogFragment timePickerDialog;
    /**
     * Defaults to false, so a pick made before any click is routed as a start time.
     */
    public boolean selectingEndTime = false;
    /**
     * Holds the hour of the last accepted start pick and stays 0 until one is made; the end picker
     * cannot open before startTimeView has text, so the end check never runs against that 0.
     */
    public long selectedStartHour;
    /**
     * The submit handler parses this field rather than dateView's text; it is null until onDateSet
     * runs, which the empty-date check on submit guards against.
     */
    public String formattedDate;

    /**
     * A new fragment is made on each call and kept in timePickerDialog so onTimeSelected can
     * dismiss it after a valid pick; an invalid pick only toasts and leaves the dialog open.
     */
    public static void showTimePicker(AddPartyAreaActivity activity) {
        Objects.requireNonNull(activity);
        activity.timePickerDialog = new TimePickerDialogFragment();
        activity.timePickerDialog.timeListener = activity;
        activity.timePickerDialog.show(activity.getSupportFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
    }

    // Start hour must be 5 or later; end hour must be after the start and no later than 22.
    @Override public void onTimeSelected(String time, int hour) {
        if (selectingEndTime) {
            // Only the hour is compared: for a start of 18, an end of 18:45 is rejected because 18
            // is not greater than 18, 19 and 22 pass, and 23 fails. A start of 22 or later leaves
            // no end hour that passes this check.
            if (hour <= 22 && hour > selectedStartHour) {
                endTimeView.setText(time);
                timePickerDialog.dismiss();
            } else {
                showToastRes(R.string.select_end_time_not_valid);
            }
        } else {
            // A start of 4 is rejected and 5 accepted; nothing here caps the start hour from
            // above.
            if (hour >= 5) {
                // This is stored only for a valid start pick, so the end-time check always
                // compares against the hour shown in startTimeView. An end time no longer after
                // the new start ("20:00" for a start of 21) is cleared, to be picked again.
                this.selectedStartHour = hour;
                startTimeView.setText(time);
                AppUtils.clearEndNotAfter(endTimeView, hour);
                timePickerDialog.dismiss();
            } else {
                showToastRes(R.string.select_start_time_not_valid);
            }
        }
    }

    @Override public void onDateSet(String date, String month, String year) {
        // The date_convert resource receives day, month and year in that order, and the same
        // string is both shown and later parsed at submit.
        formattedDate = getString(R.string.date_convert, date, month, year);
        dateView.setText(formattedDate);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_party_event);

        normalTypeView = findViewById(R.id.type_normal);
        agreementCheckBox = findViewById(R.id.confirm_agreement);
        religiousTypeView = findViewById(R.id.type_religious);
        dateView = findViewById(R.id.type_date);
        startTimeView = findViewById(R.id.to_time);
        endTimeView = findViewById(R.id.end_time);
        memberCountView = findViewById(R.id.total_member);
        cateringYesView = findViewById(R.id.confirm_yes);
        cateringNoView = findViewById(R.id.confirm_no);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.dateRestriction = 2;
                // Setting the listener routes the chosen date back to onDateSet.
                dialog.listener = AddPartyAreaActivity.this;
                dialog.show(getSupportFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                selectingEndTime = false;
                showTimePicker(AddPartyAreaActivity.this);
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Opening the end picker only after a start exists keeps selectedStartHour tied to
                // a real start pick.
                if (startTimeView.getText().toString().trim().isEmpty()) {
                    showToastRes(R.string.select_start_time);
                } else {
                    selectingEndTime = true;
                    showTimePicker(AddPartyAreaActivity.this);
                }
            }
        });
        // Submit reads the isSelected state, so an untouched form sends the normal type and
        // catering "1"; each pair's click handlers keep exactly one of the two selected.
        normalTypeView.setSelected(true);
        religiousTypeView.setSelected(false);
        cateringYesView.setSelected(true);
        cateringNoView.setSelected(false);

        normalTypeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                religiousTypeView.setSelected(false);
                normalTypeView.setSelected(true);
            }
        });
        religiousTypeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                normalTypeView.setSelected(false);
                religiousTypeView.setSelected(true);
            }
        });

        cateringYesView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                cateringYesView.setSelected(true);
                cateringNoView.setSelected(false);
            }
        });
        cateringNoView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                cateringNoView.setSelected(true);
                cateringYesView.setSelected(false);
            }
        });

        findViewById(R.id.request_for_area).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                int condition;
                // The first empty field, in the order date, start, end and member count, gets its
                // toast and stops the request; the agreement box is checked last, so its toast
                // appears only when all fields are filled.
                if (dateView.getText().toString().trim().isEmpty()){
                    condition = DEFAULT_VALUE;
                    showToastRes(R.string.select_date_for_party);
                } else if (startTimeView.getText().toString().trim().isEmpty()) {
                    condition = DEFAULT_VALUE;
                    showToastRes(R.string.select_start_time);
                } else if (endTimeView.getText().toString().trim().isEmpty()) {
                    condition = DEFAULT_VALUE;
                    showToastRes(R.string.select_end_time);
                } else if (memberCountView.getText().toString().trim().isEmpty()) {
                    condition= DEFAULT_VALUE;
                    showToastRes(R.string.enter_member_count);
                } else if (agreementCheckBox.isChecked()) {
                    condition = 1;
                } else {
                    condition = DEFAULT_VALUE;
                    showToastRes(R.string.agree_with_terms);
            }
                if (condition != DEFAULT_VALUE) {
                    AddPartyAreaActivity activity = AddPartyAreaActivity.this;
                    Objects.requireNonNull(activity);
                    // Any exception while building or queueing the request hides the progress
                    // shown just below and shows a generic error toast instead.
                    try {
                        activity.showProgress();
                        String partyDate = String.valueOf(AppUtils.parseToSeconds(activity.formattedDate, 1));
                        HashMap<String, String> params = new HashMap<>();
                        // The type is sent as the text of a string resource, so its value follows
                        // the app's resources rather than a fixed code.
                        params.put("type",
                                activity.getString(activity.normalTypeView.isSelected() ? R.string.normal_
                                : R.string.religious_));
                        params.put("partyDate", partyDate);
                        params.put("startTime", activity.startTimeView.getText().toString().trim());
                        params.put("endTime", activity.endTimeView.getText().toString().trim());
                        params.put("members", activity.memberCountView.getText().toString().trim());
                        // Catering is encoded as "1" or "0" from the yes view's selected state.
                        params.put("arrangeCatering", activity.cateringYesView.isSelected() ? "1" : "0");
                        UserRepository.instance = null;
                        UserRepository request = UserRepository.getInstanceWithList(new AddPartyAreaCallback(activity), SessionManager.accessToken);
                        // Retrofit's enqueue returns at once and delivers the reply later to
                        // ListCallback, which wraps this request, so nothing after this line sees
                        // the result.
                        ApiClient.getClient(request.token).apiService.addPartyRequest(params).enqueue(new ListCallback(request));
                    } catch (Exception e) {
                        e.getMessage();
                        activity.dismissProgress();
                        activity.showToastRes(R.string.some_thing_went_wrong);
                    }
                }
            }
        });
    }

}
