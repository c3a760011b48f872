/*
 * Handles the outcome of saving personal info for a UserPersonalInfoActivity, and every callback
 * dismisses progress. onStart and onFailure show a generic error toast, and onSuccess passes the
 * response to the activity's error handling. Only onResponse with a successful status and a
 * non-null body moves the user forward. It records login state 3 through SessionManager, then
 * opens UserProfessionalInfoActivity through the Navigator.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;
import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import app.session.Navigator;
import app.session.SessionManager;

import retrofit2.Response;

public class PersonalInfoSaveCallback implements INetworkList<String>
{
    public final UserPersonalInfoActivity activity;

    public PersonalInfoSaveCallback(UserPersonalInfoActivity activity) { this.activity = activity; }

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
        // Otherwise the stored login state is untouched and no navigation happens.
        if (response.isSuccessful() && response.body() != null)
        {
            // The state is saved before the transition begins.
            SessionManager.getInstance().saveLoginState(activity, 3);
            Navigator.getInstance().startActivityWithTransition(activity, UserProfessionalInfoActivity.class, 1, null, null, true);
        }
    }

    @Override
    public void onFailure(Throwable error)
    {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }
}
