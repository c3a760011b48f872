/*
 * Handles the result of adding an access request from ApartmentListFragment. On a successful
 * response with a body, it closes any open report dialog and shows an alert with the report-entry
 * title and a request-added message. The alert's yes button only dismisses it. Every callback
 * dismisses the progress indicator first. onSuccess hands the response to handleError, and
 * onFailure shows a generic error toast.
 */
package app.selretor.fragments;

import android.app.AlertDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

public class RequestAddedCallback implements INetworkList<String> {
    public final ApartmentListFragment fragment;

    public RequestAddedCallback(ApartmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<String>> response) {
        fragment.dismissProgress();
        // An unsuccessful status or a null body does nothing beyond dismissing progress.
        if (response.isSuccessful()) {
            QualStandardResponseList<String> bList = response.body();
            if (bList != null) {
                // The reference is null until ReportAccessMembersCallback stores a dialog.
                if (fragment.reportDialog != null) {
                    fragment.reportDialog.dismiss();
                }
                // The platform AlertDialog.Builder needs the fragment's context to be non-null
                // here.
                new AlertDialog.Builder(fragment.context).setTitle(R.string.report_entry).setMessage(fragment.getString(R.string.request_added_check_after_admin_approve)).setPositiveButton(android.R.string.yes, new DismissClickListener(fragment)).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
