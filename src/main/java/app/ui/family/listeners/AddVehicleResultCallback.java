/*
 * Decides how UserAddVehicleActivity reacts to the add-vehicle result. Every method dismisses the
 * progress indicator first; the failure paths show the generic error toast, and onSuccess hands
 * the response to handleError. A successful onResponse with a body either returns RESULT_OK to the
 * caller or offers, in a SuccessDialogFragment, to add another vehicle.
 */
package app.ui.family.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;

import app.ui.family.presenter.SuccessDialogFragment;
import retrofit2.Response;

public class AddVehicleResultCallback implements INetworkList<String> {

    public final UserAddVehicleActivity activity;

    public AddVehicleResultCallback(UserAddVehicleActivity activity) {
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
            // A "type" extra in the launching intent, whatever its value, selects the return path:
            // a success toast, RESULT_OK with an empty intent, and finish.
            if (activity.getIntent().hasExtra("type")) {
                activity.showToastRes(R.string.vehicle_added_successfully);
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                // Without that extra the screen stays open and asks, with yes and no buttons,
                // whether another vehicle should be added.
                Bundle bundle = new Bundle();
                bundle.putString("title", activity.getString(R.string.vehicle_added_successfully));
                bundle.putString("hint", activity.getString(R.string.want_to_add_another_vehicle));
                bundle.putString("first_button", activity.getString(R.string.yes));
                bundle.putString("second_button", activity.getString(R.string.no));
                activity.bottomSheet = SuccessDialogFragment.newInstance(bundle);
                activity.bottomSheet.show(activity.getSupportFragmentManager(),
                        UserAddVehicleActivity.class.getSimpleName());
                // The activity itself becomes the sheet's listener, and it is assigned only after
                // show has been called.
                activity.bottomSheet.listener = activity;
            }
        }
    }

}
