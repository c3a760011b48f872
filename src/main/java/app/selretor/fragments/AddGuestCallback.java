/*
 * Takes the result of the guest entry request sent from SelreTorFragment and reports it through
 * that fragment. A successful response that carries a body shows a success toast, resets the child
 * guest list to one blank row and redraws it. A failure of the call itself shows the generic error
 * toast instead.
 */
package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.GuestEntryModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

/**
 * Handles the userSelreTor result. Every path dismisses the progress shown before the request.
 */
public class AddGuestCallback implements INetworkList<Apartment> {

    /**
     * Back-reference used for progress, toasts, and to reach the guest list and adapter in its
     * guestEntryFragment.
     */
    public final SelreTorFragment fragment;

    public AddGuestCallback(SelreTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.dismissProgress();
    }

    @Override
    public void onSuccess(Response<QualStandardResponseList<Apartment>> response) {
        fragment.dismissProgress();
        fragment.handleError(response);
    }

    @Override
    public void onResponse(Response<QualStandardResponseList<Apartment>> response) {
        fragment.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            fragment.showToastRes(R.string.entry_added_successfully);
            // Clearing and then adding leaves exactly one empty row, the same state
            // AccessMemberFragment starts in, so the last-entry check in SelreTorFragment still
            // has a row to read.
            fragment.guestEntryFragment.guests.clear();
            fragment.guestEntryFragment.guests.add(new GuestEntryModel());
            fragment.guestEntryFragment.guestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.dismissProgress();
        fragment.showToastRes(R.string.some_thing_went_wrong);
    }
}
