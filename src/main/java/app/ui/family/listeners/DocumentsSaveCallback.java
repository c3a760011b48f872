/*
 * Handles the outcome of saving the identity documents for a UserDocumentsActivity. Every callback
 * first dismisses the progress indicator. onStart and onFailure show a generic error toast, and
 * onSuccess passes the response to the activity's error handling. onResponse acts only on a
 * successful status with a non-null body. It then copies the entered numbers and the uploaded file
 * paths into the session's PersonalInfo and opens the add-vehicle screen.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UserDocumentsActivity;

import app.session.SessionManager;

import retrofit2.Response;

public class DocumentsSaveCallback implements INetworkList<String>
{
    public final UserDocumentsActivity activity;

    public DocumentsSaveCallback(UserDocumentsActivity activity) { this.activity = activity; }

    @Override
    public void onStart()
    {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response)
    {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response)
    {
        activity.dismissProgress();
        // Any other status, or an empty body, leaves the session unchanged and stays on this
        // screen.
        if (response.isSuccessful() && response.body() != null)
        {
            // Keep the saved document data in the session's personal info
            PersonalInfo personalInfo = SessionManager.getInstance().personalInfo;
            personalInfo.setAadharCardNo(activity.getAadharNumber());
            personalInfo.setPanNo(activity.panInput.getText().toString().trim());
            // UploadImageCallback writes these file paths after each upload.
            personalInfo.setAadharCard(activity.aadharFilePath);
            personalInfo.setPan(activity.panFilePath);
            UserDocumentsActivity.openAddVehicle(activity);
        }
    }

    @Override
    public void onFailure(Throwable error)
    {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }
}
