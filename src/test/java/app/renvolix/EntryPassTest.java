/*
 * Checks the Entry pass tab of home: the visitor, delivery and service-person forms. It also
 * checks what each one sends to the server and what the resident sees back. Each test opens the
 * tab as one signed-in resident, fills the form through the phone, and reads the newest entry in
 * the server's visitors list. A photo, when needed, is written as a small PNG file and handed back
 * as the picker's result. Refusals are shown by a toast and by the visitor count staying the same.
 */
package app.renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;

import stub.device.Picker;

/** Entry passes: HomeFragment's bottom tab "Entry pass" with its visitor, delivery and service-person forms. */
public class EntryPassTest extends AppTest {

    /**
     * Every test signs in as this resident at login state 9.
     */
    private static final String RESIDENT = "9876543210";

    private void openEntryPass() {
        startSignedIn(RESIDENT, 9).tapText("Entry pass");
    }

    private int visitorCount() {
        return server.society.list("visitors").size();
    }

    /**
     * The newest invite is the last one in the list, since each send appends one entry.
     */
    private JsonObject lastVisitor() {
        return server.society.list("visitors").get(visitorCount() - 1).getAsJsonObject();
    }

    /** Chooses a photo with the picker and the cropper, as the phone answers them. */
    private void addPhoto() throws IOException {
        // An 8×8 solid blue PNG in the cache directory is enough for the picker and cropper to
        // accept as a photo.
        File file = new File(context().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tap opens the picker, and the phone answers it with RESULT_OK and the file, as a
        // real chooser would.
        phone.tap("user_image").answer(Activity.RESULT_OK, Picker.result(file));
    }

    @Test
    public void invitingAVisitorShowsTheAccessCodeAndListsItUnderNew() throws IOException {
        openEntryPass();
        addPhoto();
        assertEquals(context().getString(R.string.image_set_successfully), phone.toast());
        // Spinner position 2 is zero-based, so it is the third choice; the assertions below show
        // it is sent as memberCount 3.
        phone.type("et_person_name", "Ravi Kumar").type("et_person_number", "9812345678").tap("sp_visitors", 2).tap("bt_send_invitation");

        JsonObject visitor = lastVisitor();
        assertEquals("Ravi Kumar", visitor.get("name").getAsString());
        // Type 1 marks a visitor; the delivery and service-person tests expect 2 and 3.
        assertEquals(1, visitor.get("type").getAsInt());
        assertEquals(3, visitor.get("memberCount").getAsInt());
        // The uploaded photo is stored as a URL under the server's uploads/ path, not sent inline.
        assertTrue(visitor.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertTrue(phone.texts().contains("[tv_access_code] " + visitor.get("accessCode").getAsString()));
        assertTrue(phone.texts().contains("[tv_phone] The access code was sent to 9812345678"));

        // After the dialog is closed, drawer entry 2 and its New tab must list the invite just
        // made.
        phone.tap("btn_ok_dialog").tap("drawer_options", 2).tapText("New");
        assertTrue(phone.texts().contains("[tv_visitor_name] Ravi Kumar"));
    }

    @Test
    public void aPickedContactFillsNameAndNumber() {
        openEntryPass();
        // The contact's +91 prefix is dropped, leaving the ten digits 9876501234 in the number
        // field.
        phone.tap("rb_contacts").pickContact("Meera Shah", "+919876501234");
        assertTrue(phone.texts().contains("[et_person_name] Meera Shah"));
        assertTrue(phone.texts().contains("[et_person_number] 9876501234"));
    }

    @Test
    public void aLaterVisitIsScheduledOnThePickedDay() {
        openEntryPass();
        // the picker opens on its first allowed day, tomorrow
        phone.tap("tv_later").tap("bt_submit");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertTrue(phone.texts().contains("[visitor_date] " + tomorrow.getDayOfMonth()));
        phone.type("et_person_name", "Kavya").type("et_person_number", "9812345678").tap("bt_send_invitation");

        assertEquals("Kavya", lastVisitor().get("name").getAsString());
        // The arrival date sent is midnight at the start of tomorrow in the device's time zone, in
        // epoch milliseconds.
        assertEquals(tomorrow.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), lastVisitor().get("arrivalDate").getAsLong());
    }

    @Test
    public void anInviteIsRefusedWithoutAName() {
        openEntryPass();
        int before = visitorCount();
        phone.type("et_person_number", "9812345678").tap("bt_send_invitation");
        assertEquals(context().getString(R.string.enter_person_name), phone.toast());
        // An unchanged count shows the form stopped before any request was sent.
        assertEquals(before, visitorCount());
    }

    @Test
    public void theServersRefusalIsShown() {
        openEntryPass();
        int before = visitorCount();
        // The number 98123 has only five digits. The toast comes back from the server, so this
        // number gets through to it.
        phone.type("et_person_name", "Ravi").type("et_person_number", "98123").tap("bt_send_invitation");
        assertEquals("Please enter a valid 10 digit mobile number", phone.toast());
        assertEquals(before, visitorCount());
    }

    @Test
    public void aDeliveryEntryGetsItsCode() throws IOException {
        openEntryPass();
        phone.tapText("Delivery boy");
        addPhoto();
        // Company row 7 is sent as Swiggy, and the drop-at-door choice is sent as dropAt 2.
        phone.type("et_person_name", "Imran").type("et_person_number", "9812345678").tap("rv_company_name", 7).tap("rb_drop_door").tap("bt_approve");

        JsonObject delivery = lastVisitor();
        assertEquals(2, delivery.get("type").getAsInt());
        assertEquals("Swiggy", delivery.get("company").getAsString());
        assertEquals(2, delivery.get("dropAt").getAsInt());
        assertTrue(delivery.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertTrue(phone.texts().contains("[tv_access_code] " + delivery.get("accessCode").getAsString()));

        phone.tap("btn_ok_dialog");
        assertFalse(phone.texts().contains("— dialog —"));
        // Once the dialog closes, the company field reads "(Company)" again.
        assertTrue(phone.texts().contains("[et_hosting_name] (Company)"));
    }

    @Test
    public void aServicePersonsPickedDayTurnsTheFormToLater() {
        openEntryPass();
        // Submitting the picker's first allowed day switches the form from today to later.
        phone.tapText("Service person").tap("tv_later").tap("bt_submit");
        // Silver on tv_today and black on visitor_date show which choice is now active.
        assertEquals(context().getColor(R.color.colorSilver), ((TextView) phone.find("tv_today")).getCurrentTextColor());
        assertEquals(context().getColor(R.color.colorBlack), ((TextView) phone.find("visitor_date")).getCurrentTextColor());
    }

    @Test
    public void aServicePersonEntryGetsItsCode() throws IOException {
        openEntryPass();
        phone.tapText("Service person");
        addPhoto();
        phone.type("et_person_name", "Mohan").type("et_person_number", "9812345670").type("et_service_name", "Electrician").tap("bt_approve");

        JsonObject person = lastVisitor();
        assertEquals(3, person.get("type").getAsInt());
        // The typed service name is sent both as company and as reason.
        assertEquals("Electrician", person.get("company").getAsString());
        assertEquals("Electrician", person.get("reason").getAsString());
        assertTrue(person.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
        assertTrue(phone.texts().contains("[tv_access_code] " + person.get("accessCode").getAsString()));
        phone.tap("btn_ok_dialog");
        assertFalse(phone.texts().contains("— dialog —"));
        assertTrue(phone.texts().contains("[et_service_name] (Service)"));
    }
}
