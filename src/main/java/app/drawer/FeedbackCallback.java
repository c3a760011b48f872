/*
 * Callback for the feedback submission sent by FeedbackFragment. Every path dismisses progress.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class FeedbackCallback implements INetworkList<String> {
    public final FeedbackFragment feedbackFragment;

    public FeedbackCallback(FeedbackFragment fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public void onStart() {
        feedbackFragment.dismissProgress();
        feedbackFragment.showToastRes(R.string.some_thing_went_wrong);
    }

    /**
     * handleError receives the whole response here. The body itself is only read in onResponse.
     */
    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        feedbackFragment.dismissProgress();
        feedbackFragment.handleError(response);
    }

    /**
     * When the response succeeds with a body, the message box is emptied and the preview goes back
     * to ic_action_name before the success toast appears.
     */
    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        feedbackFragment.dismissProgress();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                feedbackFragment.feedbackEdit.setText("");
                feedbackFragment.feedbackImage.setImageResource(R.drawable.ic_action_name);
                feedbackFragment.showToastRes(R.string.feedback_added_successfully);
            }
        }
    }

    /**
     * Transport failures end with the generic something-went-wrong toast.
     */
    @Override
    public void onFailure(Throwable t) {
        feedbackFragment.dismissProgress();
        feedbackFragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
