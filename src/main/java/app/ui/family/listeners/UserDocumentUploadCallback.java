/*
 * Shows the uploaded document image on UpdateUserDocument once the upload started by
 * UserDocumentCropCallback finishes. onSuccess does the success work and onResponse hands the
 * response to handleError, and every method dismisses the progress indicator first.
 */
package app.ui.family.listeners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import retrofit2.Response;

public class UserDocumentUploadCallback implements INetwork<UploadImageModel> {

    public final UpdateUserDocument activity;

    public UserDocumentUploadCallback(UpdateUserDocument activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // After a failed upload, panImageUrl keeps its earlier value.
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            // Only the PAN image has a picker on this screen, so the uploaded file is the PAN's.
            // UserDocumentUpdateCallback later copies this URL into the saved personal info.
            activity.panImageUrl = response.body().getData().getFileUrl();
            // Glide loads the uploaded URL into licenseImage and shows the upload icon both while
            // loading and if the load fails.
            Glide.with(activity)
                    .load(activity.panImageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_file_upload)
                            .error(R.drawable.ic_file_upload))
                    .into(activity.licenseImage);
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
