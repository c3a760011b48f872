/*
 * Upload callback for FeedbackFragment. Every path dismisses progress. On a successful response
 * with a body, it stores the returned file URL in imageUrl, shows the image and marks the document
 * area as uploaded.
 */
package app.drawer;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import retrofit2.Response;

public class DocumentUploadCallback implements INetwork<UploadImageModel> {
    public final FeedbackFragment feedbackFragment;

    public DocumentUploadCallback(FeedbackFragment fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public void onStart() {
        feedbackFragment.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponse<UploadImageModel>> response) {
        feedbackFragment.dismissProgress();
        feedbackFragment.handleError(response);
    }

    /**
     * The imageUrl set here is what the submit button sends as the "image" parameter, and a
     * non-blank value lets feedback go out with an empty message.
     */
    @Override
    public void onSuccess(Response<QualStandardResponse<UploadImageModel>> response) {
        feedbackFragment.dismissProgress();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                feedbackFragment.imageUrl = response.body().getData().getFileUrl();
                RequestManager requestManager = Glide.with(feedbackFragment.context);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_file_upload).error(R.drawable.ic_file_upload);
                // applyDefaultRequestOptions changes the defaults of the RequestManager that
                // Glide.with returns for this context. So centerCrop and the ic_file_upload
                // placeholder also apply to later loads through that manager.
                requestManager.applyDefaultRequestOptions(options);
                requestManager.load(feedbackFragment.imageUrl).into(feedbackFragment.feedbackImage);
                feedbackFragment.documentHint.setText(R.string.document_uploaded);
                // The white hint text and the ic_corner_bitter_sweet background mark the uploaded
                // state.
                feedbackFragment.documentHint.setTextColor(ContextCompat.getColor(feedbackFragment.context, R.color.colorWhite));
                feedbackFragment.documentContainer.setBackgroundResource(R.drawable.ic_corner_bitter_sweet);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        feedbackFragment.dismissProgress();
        feedbackFragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
