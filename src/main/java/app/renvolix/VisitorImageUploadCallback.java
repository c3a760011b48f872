/*
 * Receives the visitor photo upload reply for DeliveryBoyFragment, and each handler first
 * dismisses progress. A successful response with a body puts the returned URL into
 * uploadedImageUrl, which VisitorSubmitClickListener later sends as the visitor image. It also
 * loads that URL into userImage with Glide and shows a toast. onFailure shows a generic error
 * toast, and onResponse passes the response to handleError.
 */
package app.renvolix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class VisitorImageUploadCallback implements INetwork<FileUpload> {
    public final DeliveryBoyFragment fragment;

    public VisitorImageUploadCallback(DeliveryBoyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<QualStandardResponse<FileUpload>> response) {
        DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
        // A success without a body is ignored, and uploadedImageUrl keeps the local path.
        if (response.isSuccessful()) {
            QualStandardResponse<FileUpload> responseData = response.body();
            if ((responseData != null)) {
                fragment.uploadedImageUrl = responseData.getData().getImageUrl();
                // The profile icon is the placeholder while loading and the fallback on error.
                // centerCrop fills the view.
                Glide.with(fragment.activity).load(response.body().getData().getImageUrl()).apply(new RequestOptions().error(R.drawable.ic_user_profile).centerCrop().placeholder(R.drawable.ic_user_profile)).into(fragment.userImage);
                fragment.showToastResOrError(R.string.image_upload_successfully);
            }
        }
    }

    @Override
    public void onStart() {
        DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
    }

    @Override
    public void onFailure(Throwable error) {
        DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.showToastResOrError(R.string.some_thing_went_wrong);
    }

    @Override
    public void onResponse(Response<QualStandardResponse<FileUpload>> response) {
        DeliveryBoyFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}
