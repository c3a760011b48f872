/*
 * Holds the editable list of guest rows that a parent screen reads back. onViewCreated seeds the
 * shared guests list with one blank GuestEntryModel and hands that same list to a
 * GuestEntryAdapter, so text typed into a row lands in the list's objects. getValidGuests then
 * walks the adapter's entries and keeps only those whose name and number are both non-blank after
 * trimming.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.GuestEntryModel;

import java.util.ArrayList;

import app.ui.base.BaseFragment;

public class AccessMemberFragment extends BaseFragment {

    public RecyclerView guestList;
    public GuestEntryAdapter guestAdapter;
    /**
     * The adapter is given this list itself, so callers that clear or add here must notify
     * guestAdapter for the rows to redraw.
     */
    public final ArrayList<GuestEntryModel> guests = new ArrayList<>();

    public AccessMemberFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_access_memeber, container, false);
    }

    @Override
    public void bindViews(View view) {
        guestList = view.findViewById(R.id.user_invitation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Seeds one blank row; the adapter's getLastGuestEntry reads the final element, so the
        // list must not be empty when that is called.
        guests.add(new GuestEntryModel());
        guestAdapter = new GuestEntryAdapter(context, guests);

        guestList.setAdapter(guestAdapter);
    }

    public ArrayList<GuestEntryModel> getValidGuests() {
        ArrayList<GuestEntryModel> validGuests = new ArrayList<>();

        for (GuestEntryModel guest : guestAdapter.guestEntries) {
            // Example: a row with name " Ann " and number "  " is skipped, because the number
            // trims to an empty string.
            if (!guest.getGuestName().trim().isEmpty() && !guest.getGuestNumber().trim().isEmpty()) {
                validGuests.add(guest);
            }
        }

        return validGuests;
    }
}
