/*
 * Turns the result of the invitation request from SelreTorFragment into feedback on that fragment.
 * A successful response that carries a body leads to a toast, resets the child guest list to a
 * single blank row and refreshes its adapter. A failure of the call itself leads to the generic
 * error toast.
 */
package app.selretor.fragments;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.GuestEntryModel;
import com.zenrarex.rehwasi.data.network.http.INetworkList;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import retrofit2.Response;

/**
 * Handles the invitationSelreTor result in the same way AddGuestCallback handles entries,
 * including the same success toast.
 */
public class InviteGuestCallback implements INetworkList<Apartment> {

    /**
     * Gives access to progress, toasts, and the list and adapter held by guestEntryFragment.
     */
    public final SelreTorFragment fragment;

    public InviteGuestCallback(SelreTorFragment fragment) {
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
            // Clearing the shared list and adding one blank row restores the state
            // AccessMemberFragment starts in.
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
