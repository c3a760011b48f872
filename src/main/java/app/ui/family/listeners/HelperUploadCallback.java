/*
 * Receives the reply to a helper image upload started by HelperCropCallback. Each method dismisses
 * progress; onFailure shows a generic toast and onResponse passes the response to handleError.
 * onSuccess, on a successful call with a body, stores the returned file URL in the slot chosen by
 * upload and refreshes that slot's view.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import retrofit2.Response;

public class HelperUploadCallback implements INetwork<UploadImageModel> {

    public final AddHelperWithDoc activity;

    public HelperUploadCallback(AddHelperWithDoc activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response) {
        activity.dismissProgress();
        // A failed status or a null body leaves the stored paths as they were.
        if (response.isSuccessful()) {
            QualStandardResponse<UploadImageModel> obj = response.body();
            if (obj != null) {
                // upload picks which path receives the returned URL and which view is
                // refreshed. Other values change nothing.
                int targetType = activity.upload;
                // For example, with upload 3 the URL replaces the local path that
                // HelperCropCallback saved in aadharImageBack, and showBackUploaded then refreshes
                // the back view.
                if (targetType == 1) {
                    activity.profileImagePath = obj.getResponse().getFileUrl();
                    activity.loadProfileImage();
                } else if (targetType == 2) {
                    activity.aadharImageFront = obj.getResponse().getFileUrl();
                    activity.showFrontUploaded();
                } else if (targetType == 3) {
                    activity.aadharImageBack = obj.getResponse().getFileUrl();
                    activity.showBackUploaded();
                }
            }
        }
    }

    @Override
    public void onResponse(Response<QualStandardResponse<UploadImageModel>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }
}
