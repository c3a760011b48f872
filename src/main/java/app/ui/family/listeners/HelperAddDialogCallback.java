/*
 * Handles the result of adding a helper from AddHelperWithDoc and, on success, asks whether
 * another one should be added. Each method dismisses the progress indicator first; failures show
 * the generic error toast, and onSuccess hands the response to handleError. A successful
 * onResponse with a body shows a SuccessDialogFragment whose title names the helper.
 */
package app.ui.family.listeners;

import android.os.Bundle;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import app.ui.family.presenter.SuccessDialogFragment;
import app.helpers.EditTextUtils;
import retrofit2.Response;

public class HelperAddDialogCallback implements INetworkList<UserHelpers> {

    public final AddHelperWithDoc helperActivity;

    public HelperAddDialogCallback(AddHelperWithDoc activity) {
        helperActivity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        helperActivity.dismissProgress();
        helperActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        helperActivity.dismissProgress();
        helperActivity.handleError(response);
    }

    @Override
    public void onStart() {
        helperActivity.dismissProgress();
        helperActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        helperActivity.dismissProgress();

        if (response.isSuccessful() && response.body() != null) {
            // The name is read from the screen's helperName field when the answer arrives and is
            // placed into the added_successfully format string. The title therefore shows whatever
            // that field holds at that moment.
            String helperName = EditTextUtils.getText(helperActivity.helperName);
            Bundle bundle = new Bundle();
            bundle.putString("title", helperActivity.getString(R.string.added_successfully, helperName));
            bundle.putString("hint", helperActivity.getString(R.string.want_to_add_another_helper));
            bundle.putString("first_button", helperActivity.getString(R.string.yes));
            bundle.putString("second_button", helperActivity.getString(R.string.no));
            helperActivity.successDialog = SuccessDialogFragment.newInstance(bundle);
            // The dialog is tagged with AddFamilyMemberActivity's simple name and kept in
            // successDialog. The screen is set as its listener only after show has been called.
            helperActivity.successDialog.show(helperActivity.getSupportFragmentManager(),
                    AddFamilyMemberActivity.class.getSimpleName());
            helperActivity.successDialog.listener = helperActivity;
        }
    }
}
