/*
 * Handles the response to a report submission. On a successful response with a body, it dismisses
 * the report dialog if one is set. It then shows an alert saying the request was added and awaits
 * admin approval. Each callback dismisses the progress. Failures toast, and the onSuccess path
 * hands the response to handleError.
 */
package app.selretor.fragments;

import android.app.AlertDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class ReportSubmitCallback implements INetworkList<String> {
    public final InappropriateApartmentListFragment fragment;

    public ReportSubmitCallback(InappropriateApartmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The dialog reference is only set once a member list has loaded, so it may still
                // be null here.
                if (fragment.reportDialog != null) {
                    fragment.reportDialog.dismiss();
                }
                new AlertDialog.Builder(fragment.context).setTitle(R.string.report_entry)
                        .setMessage(fragment.getString(R.string.request_added_check_after_admin_approve))
                        .setPositiveButton(android.R.string.yes, new DismissDialogListener(fragment)).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}
