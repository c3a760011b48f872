package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UploadImageModel;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

/**
 * Handles a feedback image upload. A successful upload stores the file URL for the next submit.
 */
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
    public void onResponse(q.y<QualStandardResponse<UploadImageModel>> response) {
        feedbackFragment.dismissProgress();
        feedbackFragment.handleError(response);
    }

    @Override
    public void onSuccess(q.y<QualStandardResponse<UploadImageModel>> response) {
        feedbackFragment.dismissProgress();
        if (response.a()) {
            if (response.b != null) {
                // FeedbackFragment sends this value as the "image" parameter.
                feedbackFragment.imageUrl = response.b.getData().getFileUrl();
                g.c.a.i_2 requestManager = g.c.a.c_2.f(feedbackFragment.context);
                g.c.a.q.e_2 options = new g.c.a.q.e_2().b().k(R.drawable.ic_file_upload).f(R.drawable.ic_file_upload);
                // Both blocks lock the same object. Java locks are reentrant, so the inner block
                // does not deadlock.
                synchronized (requestManager) {
                    synchronized (requestManager) {
                        requestManager.l = requestManager.l.a(options);
                    }
                }
                // Shows the uploaded file in the feedback image, with ic_file_upload as the
                // placeholder and error image.
                requestManager.m(feedbackFragment.imageUrl).x(feedbackFragment.feedbackImage);
                // Switches the hint text, hint colour and container background to the uploaded
                // state.
                feedbackFragment.documentHint.setText(R.string.document_uploaded);
                feedbackFragment.documentHint.setTextColor(d.h.c.a.b(feedbackFragment.context, R.color.colorWhite));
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
