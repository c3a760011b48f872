/*
 * Receives the reply to the add-family-member request sent by FamilyMemberSubmitListener. Every
 * method first dismisses the progress shown at submit. onStart and onFailure show a generic error
 * toast, and onSuccess hands the response to handleError. onResponse, when the call succeeded with
 * a body, opens a SuccessDialogFragment asking whether to add another member, with the activity as
 * its listener.
 */
package app.ui.family.listeners;

import android.os.Bundle;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;

import java.util.Objects;

import app.ui.family.presenter.SuccessDialogFragment;
import retrofit2.Response;

public class FamilyMemberAddedCallback implements INetworkList<String> {

    public final AddFamilyMemberActivity activity;

    public FamilyMemberAddedCallback(AddFamilyMemberActivity activity) {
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
        // Only a successful status with a non-null body opens the dialog; otherwise nothing
        // happens here beyond dismissing progress.
        if (response.isSuccessful() && (response.body() != null)) {
            Objects.requireNonNull(activity);
            Bundle bundle = new Bundle();
            bundle.putString("title", activity.getString(R.string.member_added_successfully));
            bundle.putString("hint", activity.getString(R.string.want_to_add_more_member));
            bundle.putString("first_button", activity.getString(R.string.yes));
            bundle.putString("second_button", activity.getString(R.string.no));
            bundle.putBoolean("cancel_show", true);
            (activity.successDialogFragment = SuccessDialogFragment.newInstance(bundle)).show(activity.getSupportFragmentManager(), AddFamilyMemberActivity.class.getSimpleName());
            activity.successDialogFragment.listener = activity;
        }
    }
}
