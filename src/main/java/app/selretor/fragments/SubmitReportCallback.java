/*
 * On a successful response with a body, it closes the report dialog if one is set, shows a
 * submitted toast and reloads the access list through loadSelreTor. onSuccess passes the response
 * to the fragment's handleError, and onFailure shows a generic error toast.
 */
package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

/**
 * Handles the submit-report request for MySelreTorFragment. Every path dismisses the progress
 * indicator.
 */
public class SubmitReportCallback implements INetworkList<String> {
    public final MySelreTorFragment clubFragment;

    public SubmitReportCallback(MySelreTorFragment clubFragment) {
        this.clubFragment = clubFragment;
    }

    @Override
    public void onStart() {
        clubFragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        // Unlike the other callbacks here, handleError runs before dismissProgress.
        clubFragment.handleError(response);
        clubFragment.dismissProgress();
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        clubFragment.dismissProgress();
        if (response.isSuccessful()) {
            QualStandardResponseList<String> bList = response.body();
            if (bList != null) {
                if (clubFragment.reportDialog != null) {
                    clubFragment.reportDialog.dismiss();
                }
                clubFragment.showToastRes(R.string.msg_request_submitted_successfully);
                // loadSelreTor returns early when the fragment is no longer added, so no reload
                // starts after detach.
                clubFragment.loadSelreTor();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        clubFragment.dismissProgress();
        clubFragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
