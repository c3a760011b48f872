/*
 * Reacts to the add-pets result on AddPetsActivity. Every method dismisses the progress indicator
 * first; failures show the generic error toast, and onSuccess passes the response to handleError.
 * A successful onResponse with a body either closes the screen or moves on from it.
 */
package app.ui.family.listeners;

import android.app.Activity;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.UserHelpers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.AddPetsActivity;

import retrofit2.Response;

public class AddPetResultCallback implements INetworkList<UserHelpers> {

    public final AddPetsActivity petsActivity;

    public AddPetResultCallback(AddPetsActivity activity) {
        petsActivity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        petsActivity.dismissProgress();
        petsActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<UserHelpers>> response) {
        petsActivity.dismissProgress();
        petsActivity.handleError(response);
    }

    @Override
    public void onStart() {
        petsActivity.dismissProgress();
        petsActivity.showToastRes(R.string.some_thing_went_wrong);

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<UserHelpers>> response) {
        petsActivity.dismissProgress();

        if (response.isSuccessful() && response.body() != null) {
            // getCallingActivity is non-null only when this screen was started for a result. In
            // that case the caller gets RESULT_OK and the screen finishes; otherwise
            // navigateToHome is called instead.
            if (petsActivity.getCallingActivity() != null) {
                petsActivity.setResult(Activity.RESULT_OK);
                petsActivity.finish();
            } else {
                petsActivity.navigateToHome();
            }
        }
    }

}
