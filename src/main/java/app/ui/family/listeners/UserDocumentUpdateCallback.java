/*
 * Once the user's documents are updated from UpdateUserDocument, copies the new document URLs into
 * the stored personal info. Each method dismisses the progress indicator first; failures show the
 * generic error toast, and onSuccess passes the response to handleError. A successful onResponse
 * with a body saves the info, shows a confirmation toast, returns RESULT_OK and finishes.
 */
package app.ui.family.listeners;

import android.app.Activity;
import android.content.Intent;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import app.session.SessionManager;
import retrofit2.Response;

public class UserDocumentUpdateCallback implements INetworkList<String> {

    public final UpdateUserDocument activity;

    public UserDocumentUpdateCallback(UpdateUserDocument activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();

        if (response.isSuccessful() && response.body() != null) {

            // Each URL is written only when it holds non-blank text, so a null, empty or all-space
            // value leaves the stored one as it was.
            if (activity.aadharImageUrl != null && !activity.aadharImageUrl.trim().isEmpty()) {
                PersonalInfo personalInfo = SessionManager.getInstance().personalInfo;
                personalInfo.setAadharCard(activity.aadharImageUrl);
                SessionManager.getInstance().savePersonalInfo(activity, personalInfo);
            }

            if (activity.panImageUrl != null && !activity.panImageUrl.trim().isEmpty()) {
                PersonalInfo personalInfo = SessionManager.getInstance().personalInfo;
                personalInfo.setPan(activity.panImageUrl);
                SessionManager.getInstance().savePersonalInfo(activity, personalInfo);
            }

            // The toast, RESULT_OK and finish run only after the saves, so the caller resumes with
            // the updated info already stored.
            activity.showToastRes(R.string.user_document_updated);
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
