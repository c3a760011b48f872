/*
 * Handles the response to an apartment members request. On a successful response with a body, it
 * turns the picked apartment and its member list into JSON strings. It passes these as arguments
 * to a new ReportInappropriateDialogFragment, which it shows as a child of the fragment. The
 * fragment keeps the dialog in reportDialog and is set as the dialog's listener. Failures show a
 * toast, and the onSuccess path hands the response to the fragment's handleError.
 */
package app.selretor.fragments;

import android.os.Bundle;

import app.ui.family.presenter.ReportInappropriateDialogFragment;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.ApartmentMembers;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

import java.util.List;

import retrofit2.Response;

/**
 * Callback for the apartment members request started in InappropriateApartmentListFragment.onNumberPicked.
 * Every callback dismisses the progress shown there.
 */
public class ApartmentMembersCallback implements INetworkList<ApartmentMembers> {
    /**
     * The fragment that started the request. Its apartments, selectedPosition and reportDialog
     * fields are read and written from here.
     */
    public final InappropriateApartmentListFragment fragment;

    public ApartmentMembersCallback(InappropriateApartmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();

    }

    @Override
    public void onResponse(Response<QualStandardResponseList<ApartmentMembers>> response) {
        fragment.dismissProgress();

        // An unsuccessful response, or one without a body, only removes the progress. No dialog
        // opens.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                List<ApartmentMembers> memberList = response.body().getResponse();
                // The apartment picked in the list, whose members these are.
                Apartment apartment = fragment.apartments.get(fragment.selectedPosition);
                // Gson turns both objects into strings because the Bundle carries them as strings.
                // The dialog gets them under the keys "apartment" and "apartment_members".
                String apartmentText = new Gson().toJson(apartment);
                String memberListText = new Gson().toJson(memberList);
                ReportInappropriateDialogFragment reportDialog = new ReportInappropriateDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("apartment", apartmentText);
                bundle.putString("apartment_members", memberListText);
                reportDialog.setArguments(bundle);
                fragment.reportDialog = reportDialog;
                reportDialog.show(fragment.getChildFragmentManager(), ReportAnyAccessActivity.class.getSimpleName());
                // The listener is set on the same dialog instance right after show. This lets the
                // dialog report back to the fragment, which implements
                // ReportInappropriateListener.
                fragment.reportDialog.listener = fragment;
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<ApartmentMembers>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }
}
