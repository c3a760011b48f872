/*
 * Checks the resident's party bookings through the screens reached from the drawer: the two lists,
 * booking a casual party, and the server refusing an overlapping slot. It also covers modifying,
 * cancelling and paying for request 2001, which the resident opens as the first row of their own
 * events. The helpers book and pickTime fill the booking form step by step. request reads the
 * stored request back from the server, so each test compares what the app sent with what it shows.
 * The Config qualifiers fix the screen size.
 */
package com.zenrarex.rehwasi.ui.users.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Party and club-area bookings from drawer entry 7, on the device's screen size. */
@Config(qualifiers = "w360dp-h640dp")
public class PartyTest extends AppTest {

    private static final String RESIDENT = "9876543210";
    /**
     * Thirty days after the run date. JUnit makes a new instance for each test, so each one
     * computes it afresh.
     */
    private final LocalDate day = LocalDate.now().plusDays(30);

    /** Drawer entry 7 (the 9th row), on the tab with this title. */
    private void openParty(String tab) {
        startSignedIn(RESIDENT, 9).tap("drawer_options", 8).tapText(tab);
    }

    /** "Book", then a casual party without catering for 40 guests on the day, from..to o'clock. */
    private void book(int from, int to) {
        // Fills the form in screen order, confirming each date or time dialog with bt_submit
        // before moving on. catering_negative_area is the choice stored as arrangeCatering 0.
        phone.tap("book_area").tap("party_area").tap("catering_negative_area").type("edt_member_count", "40").tap("edt_date");
        ((DatePicker) phone.find("date_picker")).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        phone.tap("bt_submit");
        pickTime("edt_from_time", from);
        pickTime("edt_end_time", to);
        phone.tap("confirm_agreement").tap("request_for_area");
    }

    private void pickTime(String field, int hour) {
        TimePicker picker = (TimePicker) phone.tap(field).find("time_picker");
        // setHour takes the 24-hour clock, so book(18, 21) gives the stored times 18:00 and 21:00;
        // the minute is set to 0 each time.
        picker.setHour(hour);
        picker.setMinute(0);
        phone.tap("bt_submit");
    }

    private JsonObject request(String id) {
        return server.society.find("party_requests", "id", id);
    }

    @Test
    public void listsShowTheBookingsThatHoldTheAreaAndYours() {
        openParty("All events");
        RecyclerView all = (RecyclerView) phone.find("recycler_view");
        assertEquals(2, all.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("[apartment_number] Apartment B-204"));

        phone.tapText("Your events");
        RecyclerView yours = (RecyclerView) phone.find("recycler_view");
        // Each tab has its own list view, so the second lookup must find a different RecyclerView.
        assertNotSame(all, yours);
        assertEquals(1, yours.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("[request_status] Status: Booking accepted & payment pending"));
    }

    @Test
    public void bookingAnAreaAddsItToYourEvents() {
        openParty("Your events");
        book(18, 21);
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast("Party request added"));
        JsonArray requests = server.society.list("party_requests");
        JsonObject saved = requests.get(requests.size() - 1).getAsJsonObject();
        // JsonElement.toString writes numbers bare and strings quoted. So "40" and "0" here also
        // check that members and arrangeCatering are stored as numbers.
        assertEquals("Casual 40 0", saved.get("type").getAsString() + " " + saved.get("members") + " " + saved.get("arrangeCatering"));
        // Status 1 is what a new request is saved with here.
        assertEquals("18:00 21:00 1", saved.get("startTime").getAsString() + " " + saved.get("endTime").getAsString() + " " + saved.get("status"));

        phone.tap("recycler_view", 0);
        assertTrue(phone.top() instanceof AddPartyActivity);
        assertTrue(phone.texts().contains("[edt_date] " + day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(phone.texts().contains("[txt_party_state] Requested: pending with the party manager"));
    }

    @Test
    public void theServerRefusesABookingOverAnother() {
        openParty("Your events");
        book(18, 21);
        book(20, 22);
        // From 20:00 the second booking overlaps the first one's 20:00 to 21:00. The app therefore
        // stays on the form and shows the server's message.
        assertTrue(phone.top() instanceof AddPartyActivity);
        assertEquals("The area is already booked at that time", phone.toast());
        // The size counts the first booking but not the refused one.
        assertEquals(3, server.society.list("party_requests").size());
    }

    @Test
    public void openingYoursShowsItsStatesAndModifySendsTheChange() {
        openParty("Your events");
        phone.tap("recycler_view", 0);
        assertTrue(phone.texts().contains("[txt_party_state] Accepted by the party manager"));

        phone.tap("btn_modify").tap("btn_modify_booking");
        assertEquals("Update party request", ((TextView) phone.find("request_for_area")).getText().toString());
        // party_area is tapped again before the new end time is picked. 13:00 reaches the server
        // as endTime, and the status goes back from 2 to 1, shown as Booking pending.
        phone.tap("party_area");
        pickTime("edt_end_time", 13);
        phone.tap("request_for_area");

        assertTrue(ShadowToast.showedToast("Party request updated"));
        assertEquals("Casual 13:00 1", request("2001").get("type").getAsString() + " " + request("2001").get("endTime").getAsString() + " " + request("2001").get("status"));
        assertTrue(phone.texts().contains("[request_status] Status: Booking pending"));
    }

    @Test
    public void aLoadedPartyKeepsItsChoicesWhenTheScreenStartsAgain() {
        request("2001").addProperty("type", "Casual");
        request("2001").addProperty("arrangeCatering", 0);
        openParty("Your events");
        // home leaves the app and returns, so the screen has to keep the type and catering it
        // loaded from the stored request.
        phone.tap("recycler_view", 0).home();
        phone.tap("btn_modify").tap("btn_modify_booking");
        // the loaded start, 10:00, bounds the end
        TimePicker picker = (TimePicker) phone.tap("edt_end_time").find("time_picker");
        // 9:00 is before the 10:00 start, so the end is refused with the not-valid message. The
        // dialog stays open, and the same picker is then set to 13:00 and submitted.
        picker.setHour(9);
        picker.setMinute(0);
        phone.tap("bt_submit");
        assertEquals(context().getString(R.string.select_end_time_not_valid), phone.toast());
        picker.setHour(13);
        phone.tap("bt_submit").type("edt_member_count", "40").tap("request_for_area");

        assertTrue(ShadowToast.showedToast("Party request updated"));
        // arrangeCatering still 0 shows the loaded choice survived the restart. The member count
        // is typed again before sending.
        assertEquals("Casual 0 13:00", request("2001").get("type").getAsString() + " " + request("2001").get("arrangeCatering").getAsString()
                + " " + request("2001").get("endTime").getAsString());
    }

    @Test
    public void theEventsLeaveTheirLoaderWhenTheyCannotBeLoaded() {
        // The call named here fails, so loading the list ends with the generic error toast.
        failing("get-party-request");
        openParty("All events");
        assertEquals("Something went wrong, please try again", phone.toast());
        // getDisplayedChild counts from 0, so 1 means the switcher has moved off its first view.
        assertEquals(1, ((ViewSwitcher) phone.find("view_switcher")).getDisplayedChild());
    }

    @Test
    public void cancellingNeedsAReasonThenShowsTheRequestCancelled() {
        openParty("Your events");
        phone.tap("recycler_view", 0).tap("btn_modify").tap("btn_cancel_booking").tap("cancel_party");
        assertEquals("Please enter a reason", phone.toast());
        // Without a reason the cancel is not stored: the request keeps status 2.
        assertEquals(2, request("2001").get("status").getAsInt());

        phone.type("edt_reason", "Guests cannot come").tap("cancel_party");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[request_status] Status: Booking cancelled by user"));
        phone.tap("recycler_view", 0);
        assertTrue(phone.texts().contains("[txt_party_state] Cancelled by you: Guests cannot come"));
        // Once cancelled, the request no longer offers the modify button.
        assertFalse(phone.find("btn_modify").isShown());
    }

    @Test
    public void payingOnlineIsComingSoonAndCashReloadsTheRequest() {
        openParty("Your events");
        phone.tap("recycler_view", 0).tap("btn_party_payment").tap("pay_online");
        assertEquals("Coming soon", phone.toast());

        // meanwhile the party manager records the payment in cash
        JsonObject paid = new JsonObject();
        paid.addProperty("message", "Paid in cash");
        // Changes the stored request in place. The open screen shows it only after pay_cash
        // reloads the request.
        request("2001").getAsJsonArray("logs").add(paid);
        phone.tap("btn_party_payment").tap("pay_cash");
        assertTrue(phone.top() instanceof AddPartyActivity);
        assertTrue(phone.texts().contains("[txt_party_state] Paid in cash"));
        assertFalse(phone.texts().contains("[pay_cash] Pay cash"));
    }
}
