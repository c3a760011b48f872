/*
 * Reports the outcome of the visitor count request sent by SelreTorCounterFragment. A successful
 * response that carries a body moves the fragment's visitorSpinner back to its first item and
 * shows the submitted toast. A failure of the call shows the generic error toast.
 */
package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

/**
 * Handles the addSelreTor result. Every path first dismisses the progress the fragment showed.
 */
public class SelreTorCounterCallback implements INetworkList<String> {

    public final SelreTorCounterFragment fragment;

    public SelreTorCounterCallback(SelreTorCounterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            // Position 0 puts the spinner back on the first item that BitmapUtils.getNumbers
            // supplied, ready for the next submission.
            fragment.visitorSpinner.setSelection(0);
            fragment.showToastRes(R.string.submitted);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
