/*
 * Exercises the add and edit screens for club-area requests, which the tests start directly with
 * an intent carrying the request as JSON under "party". open signs in first and then starts the
 * screen on top of the home screen; settle lets it come up before the test taps. The tests check
 * the server's stored requests after each send. They also cover the end time's bound to the start,
 * cancelling, and the paid receipt download.
 */
package com.zenrarex.rehwasi.ui.users.party_club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The club-area screens nothing in the app starts: started here with explicit intents,
 * as the manifest registers them.
 */
public class PartyAreaTest extends AppTest {

    /** Signed in on the home screen, then the screen with the request (JSON of a PartyEvent) as "party". */
    private void open(String mobile, Class<? extends Activity> screen, String party) {
        startSignedIn(mobile, 9);
        // party may be null, as for the add screen, which starts with an empty form.
        phone.top().startActivity(new Intent(phone.top(), screen).putExtra("party", party));
        phone.settle();
    }

    private void pickTime(String field, int hour) {
        TimePicker picker = (TimePicker) phone.tap(field).find("time_picker");
        picker.setHour(hour);
        picker.setMinute(0);
        phone.tap("bt_submit");
    }

    @Test
    public void addPartyAreaPostsTheRequestAndEditShowsItBack() {
        LocalDate day = LocalDate.now().plusDays(20);
        open("9876543210", AddPartyAreaActivity.class, null);
        phone.tap("type_religious").tap("type_date");
        ((DatePicker) phone.find("date_picker")).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        phone.tap("bt_submit");
        pickTime("to_time", 18);
        pickTime("end_time", 21);
        // confirm_no is stored as arrangeCatering 0, and type_religious as the type Religious.
        phone.type("total_member", "30").tap("confirm_no").tap("confirm_agreement").tap("request_for_area");

        assertTrue(phone.top() instanceof HomeActivity);
        JsonArray requests = server.society.list("party_requests");
        JsonObject saved = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("Religious 30 0", saved.get("type").getAsString() + " " + saved.get("members") + " " + saved.get("arrangeCatering"));

        // The edit screen gets the saved request's whole JSON here. The other tests pass only an
        // id and rely on the stored request for the rest.
        phone.top().startActivity(new Intent(phone.top(), EditPartyAreaActivity.class).putExtra("party", saved.toString()));
        phone.settle();
        assertTrue(phone.texts().contains("[booking_status] Status: Booking pending"));
        assertTrue(phone.texts().contains("[type_date] " + day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(phone.texts().contains("[total_member] 30"));
    }

    @Test
    public void editPartyAreaSendsTheChange() {
        open("9811122233", EditPartyAreaActivity.class, "{\"id\":\"2002\"}");
        // The first edit_request tap asks for confirmation, answered with Yes; the last tap sends
        // the change.
        phone.tap("edit_request").tapText("Yes");
        phone.tap("type_normal");
        // the loaded start, 18:00, bounds the end
        TimePicker picker = (TimePicker) phone.tap("end_time").find("time_picker");
        picker.setHour(17);
        picker.setMinute(0);
        phone.tap("bt_submit");
        assertEquals(context().getString(R.string.select_end_time_not_valid), phone.toast());
        // The dialog stays open after the refusal, so the same picker is set to 21:00 and
        // submitted.
        picker.setHour(21);
        phone.tap("bt_submit").tap("edit_request");

        assertTrue(phone.top() instanceof HomeActivity);
        JsonObject saved = server.society.find("party_requests", "id", "2002");
        // Status 1 after an edit, as for a new request.
        assertEquals("Normal 21:00 1", saved.get("type").getAsString() + " " + saved.get("endTime").getAsString() + " " + saved.get("status"));
    }

    @Test
    public void aLaterStartClearsAnEndNoLongerAfterIt() {
        open("9876543210", AddPartyAreaActivity.class, null);
        pickTime("to_time", 18);
        pickTime("end_time", 21);
        // A 19:00 start is still before the 21:00 end, so the end is kept.
        pickTime("to_time", 19);
        assertEquals("21:00", ((TextView) phone.find("end_time")).getText().toString());
        // A 21:00 start equals the end, which counts as no longer after it, so the end is cleared
        // to an empty text.
        pickTime("to_time", 21);
        assertEquals("", ((TextView) phone.find("end_time")).getText().toString());
    }

    @Test
    public void cancelFromTheAreaScreen() {
        open("9811122233", EditPartyAreaActivity.class, "{\"id\":\"2002\"}");
        phone.tap("cancel_request").type("edt_reason", "Moved the date").tap("cancel_party");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(ShadowToast.showedToast("Request cancelled"));
        // Cancelling from this screen stores status 4.
        assertEquals(4, server.society.find("party_requests", "id", "2002").get("status").getAsInt());
    }

    @Test
    public void thePaidReceiptDownloadsToAppStorage() throws Exception {
        // paymentStatus 2 is set on the stored request before the screen loads it, which makes the
        // receipt a paid one.
        server.society.find("party_requests", "id", "2001").addProperty("paymentStatus", 2);
        open("9876543210", EditPartyAreaActivity.class, "{\"id\":\"2001\"}");
        phone.tap("download_receipt_area");
        // the resident allows the storage permission asked for
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.top()).getLastRequestedPermission();
        // A new int array holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED. Every
        // asked permission is therefore answered as granted.
        phone.top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        phone.settle();

        assertEquals("File downloaded", phone.toast());
        // The receipt is written under the app's external files directory as file_name.png. Its
        // text starts with the request id and the apartment.
        String receipt = new String(Files.readAllBytes(new File(context().getExternalFilesDir(null), "file_name.png").toPath()));
        assertTrue(receipt.startsWith("Receipt for party request 2001\nApartment A-101"));
        // The most recent wake lock must have been released once the download finished.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
