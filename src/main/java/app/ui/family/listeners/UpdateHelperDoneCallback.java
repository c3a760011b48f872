/*
 * Closes UpdateHelperDetailsActivity after a helper's details are saved. Each method dismisses the
 * progress indicator first; failures show the generic error toast, and onSuccess passes the
 * response to handleError. A successful onResponse with a body returns RESULT_OK with an empty
 * intent and finishes the screen.
 */
package app.ui.family.listeners;

import android.app.Activity;
import android.content.Intent;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;

import retrofit2.Response;

public class UpdateHelperDoneCallback implements INetworkList<UserHelpers> {

    public final UpdateHelperDetailsActivity activity;

    public UpdateHelperDoneCallback(UpdateHelperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        activity.dismissProgress();

        // Otherwise the screen stays open, and this method shows nothing.
        if (response.isSuccessful() && response.body() != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
