/*
 * Feeds the trainer slots response into AvailableAllSlotsActivity, writing directly to its
 * viewSwitcher, slots list and adapter. Every callback except onStart switches the activity to
 * child 1, whatever the outcome.
 */
package trainer.slots;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.TrainerSlots;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.trainer.AvailableAllSlotsActivity;

import retrofit2.Response;

public class AvailableSlotsCallback implements INetworkList<TrainerSlots> {

    public final AvailableAllSlotsActivity activity;

    public AvailableSlotsCallback(AvailableAllSlotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<TrainerSlots>> response) {
        activity.viewSwitcher.setDisplayedChild(1);
        // Hands the response to the activity's handleError; the slot list is not changed here.
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<TrainerSlots>> response) {
        activity.viewSwitcher.setDisplayedChild(1);

        // Old slots are cleared first. They are refilled only when response.isSuccessful()
        // and response.body() is non-null; otherwise the list shows empty.
        activity.slots.clear();
        if (response.isSuccessful() && response.body() != null) {
            activity.slots.addAll(response.body().getResponse());
        }

        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t) {
        // The slots keep their previous contents; only a toast reports the failure.
        activity.viewSwitcher.setDisplayedChild(1);
        activity.showToastRes(R.string.some_thing_went_wrong);
    }
}
