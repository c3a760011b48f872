/*
 * Reacts to the add-party-area request on behalf of AddPartyAreaActivity. Every callback first
 * dismisses the activity's progress. A failure shows a generic error toast, onSuccess passes the
 * response to the activity's handleError, and onResponse closes the activity with RESULT_OK when
 * the reply is usable.
 */
package party.club;

import android.app.Activity;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.party_club.AddPartyAreaActivity;

import retrofit2.Response;

public class AddPartyAreaCallback implements INetworkList<String> {

    public final AddPartyAreaActivity activity;

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        activity.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        activity.dismissProgress();
        // Only when the reply succeeds with a non-null body does the activity return RESULT_OK and
        // finish; otherwise it stays open.
        if (response.isSuccessful() && response.body() != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissProgress();
        activity.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onStart() {
        // Only dismisses progress; nothing is shown when the request starts.
        activity.dismissProgress();
    }

    public AddPartyAreaCallback(AddPartyAreaActivity activity) {
        this.activity = activity;
    }
}
