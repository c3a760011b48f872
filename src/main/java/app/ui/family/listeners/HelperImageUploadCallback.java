/*
 * Stores the server's file URL on UpdateHelperDetailsActivity once an upload started by
 * HelperImageCropCallback finishes. Here onSuccess does the success work and onResponse hands the
 * response to handleError, and every method dismisses the progress indicator first.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

import retrofit2.Response;

public class HelperImageUploadCallback implements INetwork<UploadImageModel> {

    public final UpdateHelperDetailsActivity activity;

    public HelperImageUploadCallback(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // After a failed upload, the field keeps the local file path written by the crop step.
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            // pickTarget, still as it was set for the crop, decides which field gets getFileUrl
            // and which image is reloaded: 1 is the profile image, 2 the front and 3 the back.
            // Other values store nothing.
            if (activity.pickTarget == 1) {
                activity.profileImageUrl = response.body().getData().getFileUrl();
                activity.loadProfileImage();
            } else if (activity.pickTarget == 2) {
                activity.aadharFrontUrl = response.body().getData().getFileUrl();
                activity.loadAadharFrontImage();
            } else if (activity.pickTarget == 3) {
                activity.aadharBackUrl = response.body().getData().getFileUrl();
                activity.loadAadharBackImage();
            }
        }

    }

    @Override
    public void onStart() {
        activity.dismissProgress();

    }

    @Override
    public void onResponse(Response<QualStandardResponse<UploadImageModel>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

}
