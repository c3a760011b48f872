package app.selretor.fragments;

import android.app.AlertDialog;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

/**
 * Handles the request sent from the members dialog. Every path dismisses the progress indicator.
 */
public class RequestAddedCallback implements INetworkList<String> {
    public final ApartmentListFragment presenter;

    public RequestAddedCallback(ApartmentListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.dismissProgress();
    }

    @Override
    public void onSuccess(q.y<QualStandardResponseList<String>> response) {
        presenter.dismissProgress();
        presenter.handleError(response);
    }

    @Override
    public void onResponse(q.y<QualStandardResponseList<String>> response) {
        presenter.dismissProgress();
        if (response.a()) {
            QualStandardResponseList<String> bList = response.b;
            if (bList != null) {
                // The reference is null until ApartmentMembersCallback2 stores a dialog.
                if (presenter.apartmentPresenter != null) {
                    presenter.apartmentPresenter.I1(false, false);
                }
                // The confirmation stays open until the user taps the positive button, which only
                // dismisses it.
                new AlertDialog.Builder(presenter.context).setTitle(R.string.report_entry).setMessage(presenter.K0(R.string.request_added_check_after_admin_approve)).setPositiveButton(android.R.string.yes, new DismissClickListener(presenter)).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.dismissProgress();
        presenter.showToastRes(R.string.some_thing_went_wrong);
    }
}
