/*
 * Shows one party-area booking so the user can view, edit, cancel or pay for it, and fetch its
 * receipt. The booking arrives as JSON in the launch intent, and loadPartyDetails refetches it by
 * id and fills the form. From the status and payment status codes it then disables the inputs and
 * chooses which areas and which action-button label to show. The button's current label decides
 * what a click does: confirm before editing, send the edited fields, or open the payment choice.
 * The date, time, payment and cancel dialogs report back through the listener methods implemented
 * here, and fields such as partyDate, selectedStartTime and pickingEndTime carry values between
 * those callbacks.
 */
package com.zenrarex.rehwasi.ui.users.party_club;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PartyEvent;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.helpers.AppUtils;
import app.network.BaseNetworkRepository;
import app.network.ItemCallback;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.dialogs.CancelPartyDialog;
import app.ui.base.BaseActivity;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.ui.family.presenter.PaymentModeDialogFragment;
import app.ui.family.presenter.TimePickerDialogFragment;
import party.club.CancelRequestCallback;
import party.club.DismissClickListener;
import party.club.EditAreaCateringClickListener;
import party.club.RetryPermissionClickListener;
import party.club.EditPartyAreaCallback;
import app.session.FileDownloadTask;
import app.session.SessionManager;

import java.util.HashMap;

import retrofit2.Response;

public class EditPartyAreaActivity extends BaseActivity implements DatePickerDialogFragment.DateSelectedListener, TimePickerDialogFragment.OnTimeSelectedListener, PaymentModeDialogFragment.PaymentSelectionListener, CancelPartyDialog.CancelReasonListener {
    /**
     * The date shown in dateText. It is set either from the loaded timestamp, formatted with mode
     * 1, or from the date picker, and editPartyRequest parses it back with the same mode 1.
     */
    public String partyDate;
    public EditText normalTypeInput, religiousTypeInput;
    public TextView dateText, startTimeText, endTimeText, memberCountText, cateringYesText, cateringNoText, bookingStatusText, cateringHintText, titleHintText;
    public Button actionButton;
    public LinearLayout partyActionArea, paymentInfoArea, downloadReceiptArea, choiceArea;

    public static final int INITIAL_INDEX = 0;

    /**
     * First the copy decoded from the intent, then replaced by the server's copy on each
     * successful load; its id keys the fetch, edit and cancel requests.
     */
    public PartyEvent partyEvent;

    public TextView paymentRequireText;

    /**
     * Set by whichever time field was tapped, just before the shared picker opens, so
     * onTimeSelected knows which field the chosen time belongs to.
     */
    public boolean pickingEndTime = false;
    public TimePickerDialogFragment timePickerDialog;
    /**
     * Hour of the current start time; onTimeSelected uses it as the exclusive lower bound for a
     * new end hour.
     */
    public long selectedStartTime;
    /**
     * Kept so a later successful reload can dismiss it after the user picks cash.
     */
    public PaymentModeDialogFragment paymentDialog;
    public CancelPartyDialog reasonDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_party_activity);

        CheckBox checkBox = findViewById(R.id.confirm_agreement);
        Button cancelRequest = findViewById(R.id.cancel_request);
        actionButton = findViewById(R.id.edit_request);
        paymentInfoArea = findViewById(R.id.payment_information_area);
        downloadReceiptArea = findViewById(R.id.download_receipt_area);
        choiceArea = findViewById(R.id.choice_area);
        LinearLayout termsArea = findViewById(R.id.terms_area);
        titleHintText = findViewById(R.id.title_hint);
        partyActionArea = findViewById(R.id.party_action_area);
        paymentRequireText = findViewById(R.id.payment_require);
        bookingStatusText = findViewById(R.id.booking_status);
        cateringHintText = findViewById(R.id.last_choice_hint);
        normalTypeInput = findViewById(R.id.type_normal);
        religiousTypeInput = findViewById(R.id.type_religious);
        dateText = findViewById(R.id.type_date);
        startTimeText = findViewById(R.id.to_time);
        endTimeText = findViewById(R.id.end_time);
        memberCountText = findViewById(R.id.total_member);
        cateringYesText = findViewById(R.id.confirm_yes);
        cateringNoText = findViewById(R.id.confirm_no);

        // The booking is decoded and fetched only when the "party" extra is present; the decoded
        // copy supplies the id that loadPartyDetails sends.
        if (getIntent().hasExtra("party")) {
            String partyValue = getIntent().getStringExtra("party");
            partyEvent = new Gson().fromJson(partyValue, PartyEvent.class);
            loadPartyDetails();
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Selecting one type clears the other, so at most one is selected; editPartyRequest reads
        // this selection, not partyEvent, when it builds the "type" value.
        normalTypeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                religiousTypeInput.setSelected(false);
                normalTypeInput.setSelected(true);
                partyEvent.setType(normalTypeInput.getText().toString().trim());
            }
        });

        religiousTypeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalTypeInput.setSelected(false);
                religiousTypeInput.setSelected(true);
                partyEvent.setType(religiousTypeInput.getText().toString().trim());
            }
        });

        // Catering works the same way: editPartyRequest sends "1" when the yes field is selected
        // and "0" otherwise.
        cateringYesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cateringYesText.setSelected(true);
                cateringNoText.setSelected(false);

            }
        });

        cateringNoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cateringNoText.setSelected(true);
                cateringYesText.setSelected(false);
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialogFragment datePickerDialog = new DatePickerDialogFragment();
                datePickerDialog.dateRestriction = 2;
                datePickerDialog.listener = EditPartyAreaActivity.this;
                datePickerDialog.show(getSupportFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
            }
        });
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the picker opens because the picker reports through a
                // single callback for both fields.
                pickingEndTime = false;
                showTimePicker(EditPartyAreaActivity.this);

            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickingEndTime = true;
                showTimePicker(EditPartyAreaActivity.this);

            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch compares the trimmed, lower-cased label with a lower-cased string
                // resource. A label matching none of the three does nothing. getBookingStatusText
                // switches the label to go_to_payment for status 2, so that booking opens the
                // payment dialog.
                if (actionButton.getText().toString().trim().toLowerCase().equals(getString(R.string.edit_the_request).toLowerCase())) {
                    // Only the positive button does anything more, through
                    // EditAreaCateringClickListener; cancel just closes the dialog.
                    new AlertDialog.Builder(EditPartyAreaActivity.this).setTitle(R.string.edit_event).setMessage(getString(R.string.sure_for_edit_event)).setPositiveButton(R.string.yes,
                            new EditAreaCateringClickListener(EditPartyAreaActivity.this)).setNegativeButton(android.R.string.cancel, null).show();
                } else if (actionButton.getText().toString().trim().toLowerCase().equals(getString(R.string.update_current_event).toLowerCase())) {
                    editPartyRequest();

                } else if (actionButton.getText().toString().trim().toLowerCase().equals(getString(R.string.go_to_payment).toLowerCase())) {
                    paymentDialog = new PaymentModeDialogFragment(EditPartyAreaActivity.this);
                    paymentDialog.show(getSupportFragmentManager(), EditPartyAreaActivity.class.getSimpleName());

                }
            }
        });

        cancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; the reason the user enters comes back through
                // onReasonSubmitted.
                reasonDialog = new CancelPartyDialog();
                reasonDialog.listener = EditPartyAreaActivity.this;
                reasonDialog.show(getSupportFragmentManager(), CancelPartyDialog.class.getSimpleName());

            }
        });

        downloadReceiptArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt download always goes through requestStoragePermission, which asks
                // for permissions first on API 23 and above.
                requestStoragePermission(EditPartyAreaActivity.this);
            }
        });

    }


    /**
     * Fetches the booking by id and, on success, rebuilds the whole screen from the server copy.
     * It is called on start and again after the cash payment choice.
     */
    public final void loadPartyDetails() {
        try {
            showProgress();

            // Each request method here clears UserRepository.instance before asking for a
            // repository built with its own callback and the session token.
            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstance(new INetwork<PartyEvent>() {
                @Override
                public void onResponse(Response<QualStandardResponse<PartyEvent>> response) {
                    dismissProgress();

                    handleError(response);
                }

                @Override
                public void onStart() {
                    dismissProgress();
                }

                @Override
                public void onSuccess(Response<QualStandardResponse<PartyEvent>> response) {
                    dismissProgress();
                    // The screen changes only for a successful response with a body; otherwise the
                    // progress indicator is simply dismissed.
                    if (response.isSuccessful() && response.body() != null) {
                        partyEvent = response.body().getData();
                        // A type equal to the normal_ label, compared case-insensitively, selects
                        // the normal field; any other value selects the religious one.
                        EditText type = partyEvent.getType().trim().toLowerCase().equals(getString(R.string.normal_).toLowerCase()) ? normalTypeInput :
                                religiousTypeInput;
                        type.setSelected(true);

                        partyDate = AppUtils.formatTimestamp(partyEvent.getPartyDate(), 1);
                        dateText.setText(partyDate);
                        startTimeText.setText(partyEvent.getStartTime());
                        // The loaded start hour ("10:00" gives 10) bounds a new end time.
                        selectedStartTime = AppUtils.hourOf(partyEvent.getStartTime());
                        endTimeText.setText(partyEvent.getEndTime());
                        memberCountText.setText(String.valueOf(partyEvent.getMembers()));
                        // Status 3 shows the decline reason. Every other status goes through
                        // getBookingStatusText, which can also change the payment area and the
                        // button label.
                        String status = partyEvent.getStatus() == 3 ? getString(R.string.booking_declined_with_reason, partyEvent.getDeclinedReason()) :
                                getString(R.string.status_with_status, getBookingStatusText(partyEvent.getStatus()));

                        bookingStatusText.setText(status);

                        // Only the value 1 counts as catering; 0 or any other value takes the no
                        // branch.
                        if (partyEvent.getArrangeCatering() == 1) {
                            cateringHintText.setText(R.string.you_have_added_party_with_catering);
                            cateringYesText.setSelected(true);
                            cateringNoText.setSelected(false);
                        } else {
                            cateringHintText.setText(R.string.you_have_no_catering_at_party_area);
                            cateringYesText.setSelected(false);
                            cateringNoText.setSelected(true);
                        }

                        // Payment status 2 shows the receipt area, and the switch below also hides
                        // the action button for that status.
                        if (partyEvent.getPaymentStatus() == 2) {
                            downloadReceiptArea.setVisibility(View.VISIBLE);
                        } else {
                            downloadReceiptArea.setVisibility(View.GONE);
                        }

                        // Status 4, which getBookingStatusText labels as canceled by the user,
                        // hides the whole action area.
                        if (partyEvent.getStatus() == 4)
                            partyActionArea.setVisibility(View.GONE);

                        choiceArea.setVisibility(View.GONE);

                        titleHintText.setVisibility(View.GONE);

                        // After a load these fields are disabled, so their click handlers for
                        // pickers and type choice do not fire until something enables them again.
                        View[] views = new View[]{normalTypeInput, religiousTypeInput, dateText, startTimeText,
                                endTimeText, memberCountText};
                        for (View view : views) view.setEnabled(false);

                        // Only payment status 2 changes the button here; 1 and unlisted values
                        // leave it as getBookingStatusText set it.
                        switch (partyEvent.getPaymentStatus()) {
                            case 1:
                                break;

                            case 2:
                                actionButton.setVisibility(View.GONE);
                                break;

                        }
                        if (paymentDialog != null)
                            paymentDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgress();
                    showToastRes(R.string.some_thing_went_wrong);
                }

            }, SessionManager.accessToken);
            // The id is read from the current partyEvent, so partyEvent must already hold the
            // intent copy before the first call.
            String partyId = partyEvent.getId();
            // The request is queued asynchronously, and its result comes back to the INetwork
            // callbacks above through ItemCallback.
            ApiClient.getClient(repository.token).apiService.singlePartyDetails(partyId).enqueue(new ItemCallback(repository));

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /**
     * Returns the label for a status code and, for some codes, also adjusts views. Status 2 shows
     * the payment area, sets the button to go_to_payment and fills the price from getPayment; for
     * example, a payment of 500 is passed as "500" to the party_price format. Unlisted codes
     * return an empty string.
     */
    public final String getBookingStatusText(int status) {
        switch (status) {
            case 1:
                // The caller sets bookingStatusText again right after this method returns.
                bookingStatusText.setText(R.string.edit_the_request);
                return getString(R.string.booking_pending);
            case 2:
                paymentInfoArea.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.go_to_payment);
                paymentRequireText.setText(getString(R.string.party_price, String.valueOf(partyEvent.getPayment())));
                return getString(R.string.confirmed_by_party_manager);
            case 3:
                return getString(R.string.booking_declined);
            case 4:
                return getString(R.string.booking_canceled_by_user);
        }
        return "";

    }

    /**
     * Sends the booking id and the reason the user typed as a string map; CancelRequestCallback
     * handles the reply.
     */
    @Override
    public void onReasonSubmitted(String reason) {
        try {
            showProgress();
            HashMap<String, String> values = new HashMap<>();
            values.put("id", partyEvent.getId());
            values.put("reason", reason);

            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new CancelRequestCallback(this), SessionManager.accessToken);
            ApiClient.getClient(repository.token).apiService.cancelPartyRequest(values).enqueue(new ListCallback(repository));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Builds the edit request from what the views show now, not from partyEvent, and sends it
     * under the booking id; EditPartyAreaCallback handles the reply.
     */
    private void editPartyRequest() {
        try {
            showProgress();
            // Converts partyDate back to seconds with mode 1, the same mode used to format it on
            // load.
            String date = String.valueOf(AppUtils.parseToSeconds(partyDate, 1));
            HashMap<String, String> values = new HashMap<>();
            // The type is sent as the resource label of the selected field, so an unselected pair
            // sends the religious label.
            values.put("type", getString(normalTypeInput.isSelected() ? R.string.normal_ : R.string.religious_));
            values.put("partyDate", date);
            values.put("startTime", startTimeText.getText().toString().trim());
            values.put("endTime", endTimeText.getText().toString().trim());
            // Members are sent as the displayed text, unparsed.
            values.put("members", memberCountText.getText().toString().trim());
            values.put("arrangeCatering", cateringYesText.isSelected() ? "1" : "0");

            UserRepository.instance = null;
            BaseNetworkRepository repository = UserRepository.getInstanceWithList(new EditPartyAreaCallback(this), SessionManager.accessToken);
            String partyId = partyEvent.getId();
            ApiClient.getClient(repository.token).apiService.editPartyRequest(values, partyId).enqueue(new ListCallback(repository));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    @Override
    public void onTimeSelected(String time, int hour) {
        if (pickingEndTime) {
            // An end time must be no later than 22 and strictly after the chosen start. For
            // example, with a start of 18, an end of 18 or 23 is rejected and 19 is accepted.
            // selectedStartTime is the loaded start hour until a start is picked here.
            if (hour > 22 || hour <= selectedStartTime) {
                showToastRes(R.string.select_end_time_not_valid);

            } else {
                endTimeText.setText(time);
                timePickerDialog.dismiss();
            }
        } else {
            // A start hour must be 5 or later, so 4 is rejected and 5 accepted. On rejection the
            // picker stays open for another try.
            if (hour < 5) {
                showToastRes(R.string.select_start_time_not_valid);

            } else {
                // Storing the hour first makes any later end-time check use the new start.
                selectedStartTime = hour;
                startTimeText.setText(time);
                // An end time no longer after the new start is cleared, to be picked again.
                AppUtils.clearEndNotAfter(endTimeText, hour);
                timePickerDialog.dismiss();
            }
        }

    }

    /**
     * Choosing cash reloads the booking, and that reload dismisses the payment dialog on success.
     */
    @Override
    public void onCashSelected() {
        loadPartyDetails();
    }

    @Override
    public void onOnlineSelected() {
        // Only a toast is shown; the payment dialog stays open.
        showToastRes(R.string.coming_soon);
    }

    @Override
    public void onDateSet(String day, String month, String year) {
        // The date_convert string built here is what editPartyRequest later parses with mode 1.
        partyDate = getString(R.string.date_convert, day, month, year);
        dateText.setText(partyDate);

    }


    /**
     * Holds the result of the last permission checked in the most recent grant loop.
     */
    public boolean permissionGranted = false;

    /**
     * Asks for camera and external-storage write with request code 111. Below API 23, permissions
     * are granted at install time, so the download starts at once.
     */
    public static void requestStoragePermission(EditPartyAreaActivity editPartyAreaActivity) {

        String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            editPartyAreaActivity.requestPermissions(PERMISSIONS_STORAGE, 111);
        } else {
            editPartyAreaActivity.downloadReceipt();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 111 matches the code passed in requestStoragePermission.
        if (requestCode == 111) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                // This is overwritten on each pass, so only the last permission's result decides
                // the download. For example, if camera is denied and storage granted, the result
                // is true and the download runs.
                permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // The retry dialog appears only when the system says a rationale should be
                    // shown; after a permanent denial this is false and no dialog appears.
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (showRationale) {

                        new android.app.AlertDialog.Builder(this)
                                .setTitle(R.string.permission_denied)
                                .setInverseBackgroundForced(true)
                                .setMessage(R.string.without_this_permission)
                                .setNegativeButton(R.string.i_am_sure, new DismissClickListener(this))

                                .setPositiveButton(R.string.retry, new RetryPermissionClickListener(this))
                                .show();

                    }
                }
            }
            if (permissionGranted) {
                downloadReceipt();
            }
        }


    }

    public final void downloadReceipt() {
        // With no receipt a toast is shown; otherwise the receipt value is passed to
        // FileDownloadTask.
        if (partyEvent.getReceipt() == null) {
            showToastRes(R.string.no_receipt_available);
        } else {
            new FileDownloadTask(EditPartyAreaActivity.this).execute(partyEvent.getReceipt());
        }
    }

    /**
     * Stores the new picker on the activity so that onTimeSelected can dismiss it once a valid
     * time is chosen.
     */
    public static void showTimePicker(EditPartyAreaActivity activity) {
        activity.timePickerDialog = new TimePickerDialogFragment();
        activity.timePickerDialog.timeListener = activity;
        activity.timePickerDialog.show(activity.getSupportFragmentManager(), AddPartyAreaActivity.class.getSimpleName());
    }
}
