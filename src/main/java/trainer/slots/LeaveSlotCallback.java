/*
 * Handles the response to a slot request made from AvailableAllSlotsActivity in the same way as
 * the join callback, but it dismisses slotDetailsFragment instead. A usable body closes the
 * activity with RESULT_OK. Every callback, onStart included, calls dismissProgress.
 */
package trainer.slots;

import android.app.Activity;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.trainer.AvailableAllSlotsActivity;

import retrofit2.Response;

public class LeaveSlotCallback implements INetworkList<TrainerSlots> {

    public final AvailableAllSlotsActivity activity;

    public LeaveSlotCallback(AvailableAllSlotsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<TrainerSlots>> response) {
        // handleError receives the response before the progress is dismissed.
        activity.handleError(response);
        activity.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<TrainerSlots>> response) {
        activity.dismissProgress();
        // The activity finishes with RESULT_OK only when response.isSuccessful() and
        // response.body() is non-null. Otherwise it stays open with no message.
        if (response.isSuccessful() && response.body() != null) {
            activity.showToastFromRes(R.string.msg_joined_slot_successfully);
            // slotDetailsFragment may be unset, so it is dismissed only when present, and always
            // before the activity finishes.
            if (activity.slotDetailsFragment != null) {
                activity.slotDetailsFragment.dismiss();
            }
            // The result is set before finish so the launching screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }
}
