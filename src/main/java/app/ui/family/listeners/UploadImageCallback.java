/*
 * Handles the outcome of uploading one document image for a UserDocumentsActivity, and every
 * callback dismisses progress. On success with a body, onSuccess stores the returned file URL in
 * the path field chosen by the activity's documentType. It also loads that URL with Glide into the
 * matching image view. onResponse passes the response to the activity's error handling, and
 * onFailure shows a generic error toast. DocumentsSaveCallback later copies the stored paths into
 * the session.
 */
package app.ui.family.listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UserDocumentsActivity;

import retrofit2.Response;

public class UploadImageCallback implements INetwork<UploadImageModel>
{
    public final UserDocumentsActivity activity;

    public UploadImageCallback(UserDocumentsActivity activity) { this.activity = activity; }

    @Override
    public void onStart() { activity.dismissProgress(); }

    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response)
    {
        activity.dismissProgress();
        if (response.isSuccessful() && response.body() != null)
        {
            RequestBuilder<Drawable> builder;
            // equals is called on documentType, so it must be non-null here. "aadhar" fills
            // aadharFilePath and aadharImage, and "panNo" fills panFilePath and licenseImage. Any
            // other value stores and shows nothing.
            if (activity.documentType.equals("aadhar"))
            {
                activity.aadharFilePath = response.body().getData().getFileUrl();
                // The same profile drawable is used as the placeholder while loading and as the
                // image on error. The result is center-cropped to fit the view.
                builder = Glide.with(activity).load(activity.aadharFilePath).apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop().placeholder(R.drawable.ic_user_profile));
                builder.into(activity.aadharImage);
            }
            else if (activity.documentType.equals("panNo"))
            {
                activity.panFilePath = response.body().getData().getFileUrl();
                builder = Glide.with(activity).load(activity.panFilePath).apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop().placeholder(R.drawable.ic_user_profile));
                builder.into(activity.licenseImage);
            }
        }
    }

    @Override
    public void onResponse(Response<QualStandardResponse<UploadImageModel>> response)
    {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onFailure(Throwable error)
    {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }
}
