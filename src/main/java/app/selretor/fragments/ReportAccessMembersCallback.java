/*
 * Receives the members of the apartment picked in ApartmentListFragment and opens a
 * ReportAccessDialogFragment for them. On a successful response with a body, Gson serializes the
 * selected apartment and the member list to JSON. They are passed as the bundle arguments
 * "apartment" and "apartment_members". Each callback first dismisses the fragment's progress
 * indicator. onSuccess then hands the response to handleError, and onFailure shows a generic error
 * toast.
 */
package app.selretor.fragments;

import android.os.Bundle;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.ApartmentMembers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

import app.ui.family.presenter.ReportAccessDialogFragment;

import java.util.List;

import retrofit2.Response;

public class ReportAccessMembersCallback implements INetworkList<ApartmentMembers> {
    public final ApartmentListFragment fragment;

    public ReportAccessMembersCallback(ApartmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<ApartmentMembers>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<ApartmentMembers>> response) {
        fragment.dismissProgress();
        if (response.isSuccessful()) {
            QualStandardResponseList<ApartmentMembers> bList = response.body();
            if (bList != null) {
                // An unsuccessful status or a null body opens no dialog.
                List<ApartmentMembers> members = bList.getResponse();
                // The apartment picked in the list, whose members these are.
                Apartment apartment = fragment.apartments.get(fragment.selectedPosition);
                String apartmentJson = new Gson().toJson(apartment);
                String membersJson = new Gson().toJson(members);
                ReportAccessDialogFragment dialog = new ReportAccessDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("apartment", apartmentJson);
                bundle.putString("apartment_members", membersJson);
                dialog.setArguments(bundle);
                // Stored so RequestAddedCallback can dismiss this dialog once the request is
                // added.
                fragment.reportDialog = dialog;
                dialog.show(fragment.getChildFragmentManager(), ReportAnyAccessActivity.class.getSimpleName());
                // show() only commits a fragment transaction, so this listener assignment still
                // comes before the dialog is created.
                fragment.reportDialog.listener = fragment;
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
