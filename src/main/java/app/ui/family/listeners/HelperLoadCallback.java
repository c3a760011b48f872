/*
 * Handles the reply to a helper lookup on the helper screen. Each method dismisses progress;
 * onFailure shows a generic toast and onSuccess passes the response to handleError. onResponse, on
 * a successful call with a body, locks the Aadhar field, relabels check to change and shows the
 * form. An empty list opens a blank, editable form as child 0. A non-empty list fills read-only
 * fields from the first helper and marks the helper as existing.
 */
package app.ui.family.listeners;

import android.view.View;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import java.util.Objects;

import retrofit2.Response;

public class HelperLoadCallback implements INetworkList<UserHelpers> {

    public final AddHelperWithDoc activity;

    public HelperLoadCallback(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissProgress();
        activity.showToastFromRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && (response.body() != null)) {
            // The number field is disabled in both branches once any successful reply with a body
            // arrives.
            activity.aadharNumber.setEnabled(false);
            activity.check.setText(R.string.change);
            if (response.body().getResponse().isEmpty()) {
                activity.helperFormLayout.setVisibility(View.VISIBLE);
                activity.formSwitcher.setDisplayedChild(0);
                AddHelperWithDoc.setFieldsEnabled(activity,true);
            } else {
                activity.formSwitcher.setDisplayedChild(1);
                activity.helperFormLayout.setVisibility(View.VISIBLE);
                AddHelperWithDoc.setFieldsEnabled(activity,false);
                // Only the first entry of the list is used; any further helpers are ignored.
                UserHelpers helper = response.body().getResponse().get(0);
                Objects.requireNonNull(activity);
                // Any exception in these steps, for example a null gender, skips the rest of them,
                // but isExistingHelper is still set to true after the catch.
                try {
                    activity.helperId = helper.getId();
                    activity.profileImagePath = helper.getProfilePicture();
                    activity.aadharImageFront = helper.getAadharCard();
                    activity.aadharImageBack = helper.getAadharCardBack();
                    activity.helperName.setText(helper.getName());
                    // gender 2 is female
                    activity.isFemale = helper.getGender().intValue() == 2;
                    activity.loadProfileImage();
                    activity.showFrontUploaded();
                    activity.showBackUploaded();
                    activity.updateGenderSelection();
                } catch (Exception e) {
                    e.getMessage();
                }
                activity.isExistingHelper = true;
            }
            // done is shown for both the empty and the non-empty outcome.
            activity.done.setVisibility(View.VISIBLE);
        }
    }
}
