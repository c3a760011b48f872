/*
 * Checks drawer entry 4: the trainer tab's slots and the All, My and Guest club access tabs. It
 * also shows the guest entry and club counter pages inside the drawer's frame, since the app does
 * not open them. Slot joins and leaves go through a confirm dialog and are checked against each
 * slot's members array on the server. Access lists are checked by row count, and by rebinding one
 * row to a second entry so that leftover views would show. The class runs on a 1600dp-tall screen.
 */
package app.selretor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.HomeActivity;
import com.zenrarex.rehwasi.ui.users.trainer.AvailableAllSlotsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Drawer entry 4: trainer slots and the club access tabs; the guest entry and club counter pages. */
@Config(qualifiers = "h1600dp")
public class GymAccessTest extends AppTest {

    private void openGym() {
        // Drawer positions are zero-based, so position 3 is the fourth entry.
        startSignedIn("9876543210", 9).tap("drawer_options", 3);
    }

    private JsonArray members(String slot) {
        // Looks up the slot by its id and returns its members array, which is empty when no one
        // has joined.
        return server.society.find("gym_trainer_slots", "id", slot).getAsJsonArray("members");
    }

    /**
     * Each submission appends to the list, so the last item is the newest one.
     */
    private JsonObject last(String list) {
        JsonArray items = server.society.list(list);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    @Test
    public void trainerTabJoinsAndLeavesASlot() {
        openGym();
        assertTrue(phone.texts().contains("[slots_state] Available for all"));
        phone.tap("base_recycler", 0);
        assertTrue(phone.texts().contains("[txt_confirm_message] Join the slot from 06:00 AM to 07:00 AM?"));
        phone.tap("btn_confirm");
        assertEquals("You joined the slot", phone.toast());
        // The member's user id "1" belongs to the signed-in resident, whose name then shows as the
        // slot's occupant.
        assertEquals("1", members("s1").get(0).getAsJsonObject().get("user").getAsString());
        assertTrue(phone.texts().contains("[user_availability] Asha Verma"));

        // Tapping the slot the resident is in now asks to leave instead of to join.
        phone.tap("base_recycler", 0);
        assertTrue(phone.texts().contains("[txt_confirm_message] Leave this slot?"));
        phone.tap("btn_confirm");
        assertEquals(0, members("s1").size());
        assertTrue(phone.texts().contains("[slots_state] Available for all"));
    }

    @Test
    public void aFullSlotOrASecondJoinIsRefused() {
        openGym();
        // Slot s2 is already full with one member; the refusal leaves it at one.
        phone.tap("base_recycler", 1).tap("btn_confirm");
        assertEquals("This slot is full", phone.toast());
        assertEquals(1, members("s2").size());

        // Joins s1 from the trainer tab, then opens the all-slots screen. A second join, of s3,
        // must be refused there, and the screen must stay open.
        phone.tap("txt_cancel").tap("base_recycler", 0).tap("btn_confirm").tapText("Click to book a slot");
        phone.tap("base_recycler", 2).tap("btn_confirm");
        assertTrue(phone.top() instanceof AvailableAllSlotsActivity);
        assertEquals("You have already joined a trainer slot", phone.toast());
        assertEquals(0, members("s3").size());
    }

    @Test
    public void allSlotsScreenJoinsAndTheTrainerTabReloads() {
        openGym();
        phone.tapText("Click to book a slot");
        assertTrue(phone.texts().contains("[title] Trainer slots"));
        phone.tap("base_recycler", 2).tap("btn_confirm");
        // A successful join there closes the screen and returns to home.
        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals("1", members("s3").get(0).getAsJsonObject().get("user").getAsString());
        // Row 2 now offers to leave, so the trainer tab has loaded its slots again after the
        // return.
        phone.tap("base_recycler", 2);
        assertTrue(phone.texts().contains("[txt_confirm_message] Leave this slot?"));
    }

    @Test
    public void theSlotsScreenLeavesItsLoaderWhenTheSlotsCannotBeLoaded() {
        openGym();
        // Set after the gym opens, so only the all-slots screen's own load fails.
        failing("get-trainer-slots");
        phone.tapText("Click to book a slot");
        assertTrue(phone.top() instanceof AvailableAllSlotsActivity);
        assertEquals("Something went wrong, please try again", phone.toast());
        assertEquals(1, ((ViewSwitcher) phone.find("view_switcher")).getDisplayedChild());
    }

    @Test
    public void allMyAndGuestTabsListTheirAccesses() {
        openGym();
        phone.tapText("All access");
        assertTrue(phone.texts().contains("[state_of] Invited by Rohan"));
        assertTrue(phone.texts().contains("[report_area] Want to report something unusual?"));
        // Four entries are listed in All access, three in My access and one in Guest access.
        assertEquals(4, rows("recycler_view"));
        phone.tapText("My access");
        assertEquals(3, rows("recycler_view"));
        phone.tapText("Guest access");
        assertTrue(phone.texts().contains("[number_of_guest] 3 guests"));
        assertEquals(1, rows("recycler_view"));
        phone.tapText("Trainer");
        assertTrue(phone.texts().contains("[report_area] Click to book a slot"));
    }

    @Test
    public void aReusedRowShowsOnlyWhatItsOwnEntryHas() {
        // Tara came in as Asha's guest: an invited entry of her flat
        server.society.list("gym_club_access").add(JsonParser.parseString("{id: 'ca5', type: 2, name: 'Tara Shah', others: 0, claimStatus: 0,"
                + " user: {id: '1', firstName: 'Asha'}, apartmentNumber: 'A-101', createdAt: 1765880000000}"));
        openGym();
        phone.tapText("All access");
        View row = rebind("recycler_view", 1, 3); // reported Vikram, then Kiran invited by Rohan
        // The invited entry must show its invited-by line and hide the report area that the
        // reported entry had shown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.state_of).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.report_area).getVisibility());

        phone.tapText("My access");
        row = rebind("recycler_view", 1, 3); // reported Vikram, then Tara
        // Bound to Tara's entry after Vikram's, the row must hide both the report area and the
        // comments.
        assertEquals(View.GONE, row.findViewById(R.id.report_area).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.comment_area).getVisibility());
        row = rebind("recycler_view", 0, 1); // Asha's own entry, then reported Vikram, still to claim
        // Here the reported entry is bound second, so its comments and claim link must appear even
        // though the row first held an entry without them.
        assertEquals(View.VISIBLE, row.findViewById(R.id.comment_area).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_claim).getVisibility());
    }

    @Test
    public void myTabClaimsAReportedEntryAndShowsTheComments() {
        openGym();
        // Reporting with an empty reason is refused before anything is sent.
        phone.tapText("My access").tap("recycler_view", 1).tap("make_report");
        assertEquals("Please enter the reason for the report", phone.toast());
        phone.type("edt_reason", "Vikram was with me").tap("make_report");
        assertEquals("Request submitted", phone.toast());
        JsonObject access = server.society.find("gym_club_access", "id", "ca2");
        // claimStatus 1 and the typed comment are stored on entry ca2, and its row then reads
        // Claimed.
        assertEquals(1, access.get("claimStatus").getAsInt());
        assertEquals("Vikram was with me", access.get("userComment").getAsString());
        assertTrue(phone.texts().contains("[txt_claim_status] Claimed"));

        // Row 2 shows both comments stored with its entry.
        phone.tap("recycler_view", 2);
        assertTrue(phone.texts().contains("[txt_user_comment] I was at work that evening"));
        assertTrue(phone.texts().contains("[txt_admin_comment] The gate register agrees, the report is dropped"));
    }

    /** Nothing in the app shows these two pages; here they are shown in the drawer's frame, as its entries do. */
    private void show(Fragment page) {
        startSignedIn("9876543210", 9);
        ((AppCompatActivity) phone.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, page).commitNow();
        phone.settle();
    }

    @Test
    public void guestEntryAndInvitationSendTheGuests() {
        show(new SelreTorFragment());
        phone.tap("entry_guest");
        // With no guest added yet, the entry is refused.
        assertEquals("Please add at least one guest", phone.toast());
        phone.type("guest_name", "Meera Shah").type("guest_number", "98333").tap("add_more");
        // A five-digit number is refused when the guest is added.
        assertEquals("Please enter a valid 10-digit number", phone.toast());

        // Only the number is typed again; the name typed before is still in its field.
        phone.type("guest_number", "9833300022").tap("entry_guest");
        assertEquals("Entry added successfully", phone.toast());
        JsonObject entry = last("gym_guest_access");
        // One guest gives others 1, with that guest's name first in otherDetails.
        assertEquals(1, entry.get("others").getAsInt());
        assertEquals("Meera Shah", entry.getAsJsonArray("otherDetails").get(0).getAsJsonObject().get("name").getAsString());

        phone.type("guest_name", "Anil Shah").type("guest_number", "9833300023").tap("invitation_guest");
        assertEquals("Entry added successfully", phone.toast());
        assertEquals("Anil Shah", last("gym_club_access").get("name").getAsString());
        // An invitation goes to the club access list as type 2, the same type as the invited entry
        // in the rebind test.
        assertEquals(2, last("gym_club_access").get("type").getAsInt());
    }

    @Test
    public void clubCounterSendsTheNumberOfVisitors() {
        show(new SelreTorCounterFragment());
        // Spinner position 2 is sent as others 3, under the signed-in resident's name.
        phone.tap("sp_visitors", 2).tap("bt_send_invitation");
        assertEquals("Submitted", phone.toast());
        assertEquals(3, last("gym_club_access").get("others").getAsInt());
        assertEquals("Asha Verma", last("gym_club_access").get("name").getAsString());
    }
}
