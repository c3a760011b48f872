package app.ui.family.listeners;

import android.app.AlertDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

import java.util.Objects;

import app.helpers.EditTextUtils;

/**
 * Reply handler for a member invite. On success an alert confirms who was invited.
 */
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
    public void onSuccess(q.y<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(q.y<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        if (response.a() && (response.b != null)) {
            Objects.requireNonNull(activity);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.invitation_send)
                    .setMessage(activity.getString(R.string.invitation_send_hint,
                            EditTextUtils.getText(activity.nameInput),
                            EditTextUtils.getText(activity.mobileInput)))
                    .setPositiveButton(android.R.string.yes, new DismissDialogListener(activity))
                    .show();
        }
    }
}
