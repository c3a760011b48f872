/*
 * Receives the reply to saving professional info. Each method dismisses progress; onStart and
 * onFailure show a generic error toast, and onSuccess passes the response to handleError.
 * onResponse, on a successful call with a body, saves login state 4 and moves on to
 * UserDocumentsActivity.
 */
package app.ui.family.listeners;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UserDocumentsActivity;
import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import java.util.Objects;

import app.session.Navigator;
import app.session.SessionManager;

import retrofit2.Response;

public class ProfessionalInfoCallback implements INetworkList<String> {

    public final UserProfessionalInfoActivity activity;

    public ProfessionalInfoCallback(UserProfessionalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && (response.body() != null)) {
            Objects.requireNonNull(activity);
            // The login state is saved before the next screen is started, so the stored state is
            // already updated when UserDocumentsActivity opens. The arguments 1, null, null and
            // true are passed as given.
            SessionManager.getInstance().saveLoginState(activity, 4);
            Navigator.getInstance().startActivityWithTransition(activity, UserDocumentsActivity.class, 1, null, null, true);
        }
    }
}
