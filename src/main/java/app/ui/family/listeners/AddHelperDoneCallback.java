/*
 * Carries the outcome of a helper request made from AddHelperWithDoc back to that screen through
 * the four INetworkList methods. Each method first dismisses the progress indicator. The failure
 * paths show the generic error toast, and onSuccess passes the response to the screen's
 * handleError. When onResponse gets a successful status with a body, it sets RESULT_OK with an
 * empty intent and calls the screen's onDismiss.
 */
package app.ui.family.listeners;

import android.app.Activity;
import android.content.Intent;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;

import retrofit2.Response;

/**
 * Once the helper request succeeds, hands RESULT_OK back to the caller, or moves registration on.
 */
public class AddHelperDoneCallback implements INetworkList<UserHelpers> {

    public final AddHelperWithDoc helperActivity;

    public AddHelperDoneCallback(AddHelperWithDoc activity) {
        helperActivity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        helperActivity.dismissProgress();
        helperActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        helperActivity.dismissProgress();
        helperActivity.handleError(response);
    }

    @Override
    public void onStart() {
        helperActivity.dismissProgress();
        helperActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        helperActivity.dismissProgress();
        // A failed status or a missing body leaves the screen open, and this method shows no
        // message.
        if (response.isSuccessful() && response.body() != null) {
            Intent intent = new Intent();
            helperActivity.setResult(Activity.RESULT_OK, intent);
            helperActivity.onDismiss();
        }
    }

}
