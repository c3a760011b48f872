/*
 * Receives the reply to a family member invite request. Each method dismisses progress first.
 * onStart and onFailure show a generic error toast, and onSuccess passes the response to
 * handleError. onResponse, on a successful call with a body, shows an alert confirming that the
 * invitation was sent.
 */
package app.ui.family.listeners;

import android.app.AlertDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

import java.util.Objects;

import app.helpers.EditTextUtils;
import retrofit2.Response;

public class FamilyMemberInviteCallback implements INetworkList<String> {

    public final AddFamilyMemberActivity activity;

    public FamilyMemberInviteCallback(AddFamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && (response.body() != null)) {
            Objects.requireNonNull(activity);
            // The message fills invitation_send_hint with the name and mobile read back from the
            // form fields, so it shows their current text rather than values saved when the
            // request was made. The yes button only dismisses the alert, through
            // DismissDialogListener.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.invitation_send)
                    .setMessage(activity.getString(R.string.invitation_send_hint,
                            EditTextUtils.getText(activity.et_member_name),
                            EditTextUtils.getText(activity.et_member_mobile)))
                    .setPositiveButton(android.R.string.yes, new DismissDialogListener(activity))
                    .show();
        }
    }
}
