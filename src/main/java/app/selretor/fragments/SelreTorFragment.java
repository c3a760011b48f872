/*
 * Embeds an AccessMemberFragment as a child in contact_container and drives it from three
 * controls. add_more appends a blank guest row only after the last row passes the name, number and
 * ten-character length checks. entry_guest and invitation_guest both collect the rows that
 * getValidGuests accepts, wrap them in an AllGuests, show progress and send them, each with its
 * own callback that later resets the child list. add_more does nothing while the child's
 * guestAdapter is still null.
 */
package app.selretor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AllGuests;
import com.zenrarex.rehwasi.data.models.GuestEntryModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;
import app.ui.base.BaseFragment;

/**
 * Hosts AccessMemberFragment for entering guests. The valid rows are sent either as an entry
 * through userSelreTor or as an invitation through invitationSelreTor.
 */
public class SelreTorFragment extends BaseFragment {

    /**
     * Created only when null, so later bindViews calls reuse the same child and the guests list it
     * holds.
     */
    public AccessMemberFragment guestEntryFragment;
    public TextView addMoreText;

    public SelreTorFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_club_access, container, false);
    }

    @Override
    public void bindViews(View view) {
        if (guestEntryFragment == null) guestEntryFragment = new AccessMemberFragment();
        addMoreText = view.findViewById(R.id.add_more);

        // place the guest entry list into this fragment's container
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in contact_container before adding the child; the
        // child's own lifecycle then creates its adapter.
        transaction.replace(R.id.contact_container, guestEntryFragment, null);
        transaction.setCustomAnimations(R.anim.leftin, R.anim.rightin, 0, 0);
        // commit runs asynchronously, so the child's guestAdapter can still be null right after
        // bindViews; the add_more handler checks for that.
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canAdd = true;
                GuestEntryAdapter guestAdapter = guestEntryFragment.guestAdapter;
                if (guestAdapter != null) {
                    // Only the last row is checked, in order: blank name, then blank number, then
                    // length. Example: name "Ann" and number "98765" passes the first two but
                    // fails the third, since the trimmed length is 5 rather than 10.
                    if (guestAdapter.getLastGuestEntry().getGuestName() != null
                            && guestAdapter.getLastGuestEntry().getGuestName().trim().isEmpty()) {
                        canAdd = false;
                        Toast.makeText(guestAdapter.context, R.string.enter_guest_name, Toast.LENGTH_SHORT)
                                .show();
                    } else if (guestAdapter.getLastGuestEntry().getGuestNumber() != null
                            && guestAdapter.getLastGuestEntry().getGuestNumber().trim().isEmpty()) {
                        canAdd = false;
                        Toast.makeText(guestAdapter.context, R.string.enter_guest_number, Toast.LENGTH_SHORT)
                                .show();
                    } else if (guestAdapter.getLastGuestEntry().getGuestNumber().trim().length() != 10) {
                        canAdd = false;
                        Toast.makeText(guestAdapter.context, R.string.enter_guest_valid_number, Toast.LENGTH_SHORT)
                                .show();
                    }

                    if (canAdd) {
                        // Appends to the child's list, which the adapter shares, then redraws
                        // every row.
                        guestEntryFragment.guests.add(new GuestEntryModel());
                        guestAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        view.findViewById(R.id.entry_guest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ten-character rule from add_more is not applied again here; if no row
                // qualifies, an empty list is still wrapped and sent.
                ArrayList<GuestEntryModel> guestMembers = guestEntryFragment.getValidGuests();

                try {
                    AllGuests model = new AllGuests();
                    model.setGuestEntryModels(guestMembers);

                    showProgress();
                    // Cleared so getInstanceWithList returns a repository tied to the
                    // AddGuestCallback below rather than one left over from an earlier request.
                    UserRepository.instance = null;
                    BaseNetworkRepository repository = UserRepository.getInstanceWithList(
                            new AddGuestCallback(SelreTorFragment.this), SessionManager.accessToken);
                    ApiClient.getClient(repository.token).apiService
                            .userSelreTor(model)
                            .enqueue(new ListCallback(repository));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
        // Same steps as entry_guest, but the rows go to invitationSelreTor and the result goes
        // to InviteGuestCallback.
        view.findViewById(R.id.invitation_guest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GuestEntryModel> guestMembers = guestEntryFragment.getValidGuests();

                try {
                    AllGuests model = new AllGuests();
                    model.setGuestEntryModels(guestMembers);

                    showProgress();
                    UserRepository.instance = null;
                    BaseNetworkRepository repository = UserRepository.getInstanceWithList(
                            new InviteGuestCallback(SelreTorFragment.this), SessionManager.accessToken);
                    ApiClient.getClient(repository.token).apiService
                            .invitationSelreTor(model)
                            .enqueue(new ListCallback(repository));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }
}
