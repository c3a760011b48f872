/*
 * UI tests of the profile screen opened from the home drawer, run at a fixed 360x640 dp screen
 * size. Each test signs in and uses openProfile to add fields to the server's resident record and
 * extra records to its lists. It then switches tabs by their visible titles and checks the
 * on-screen texts ("[view id] text") or what the server stored after an edit. Some tests change
 * the server record directly before a tab switch, so the next load shows the new values.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.common.AddFamilyMemberActivity;
import com.zenrarex.rehwasi.ui.common.UpdateHelperDetailsActivity;
import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.helpers.AppUtils;
import stub.device.Picker;

/** The profile: drawer entry 2, its six tabs and what each one edits; on the phone's screen size. */
@Config(qualifiers = "w360dp-h640dp")
public class ProfileTest extends AppTest {

    /**
     * This mobile number is used both to sign in and to find the resident record on the server.
     */
    private static final String RESIDENT = "9876543210";
    /** 15/05/1990, in seconds as the app sends dates. */
    private static final long BIRTH = 642729600L;
    /** Sunita Devi (a helper the society knows) works for the resident. */
    private static final String SUNITA = "{list: 'my_helpers', id: 'm1', helper: 'h1', checkIn: '9:00 am', salary: '3000'}";
    /**
     * Tab titles in tab order. tab() taps the title text, so these strings must match what the
     * TabLayout shows.
     */
    private static final String[] TABS = {"Details", "Family", "Vehicles", "Helpers", "Documents", "Pets"};

    /**
     * Each call asks the server store again, so assertions read its state at that moment.
     */
    private JsonObject resident() {
        return server.society.residentByMobile(RESIDENT);
    }

    /**
     * Signed in at home after the registration: the session holds the "me" of the confirm step,
     * the server what the later steps sent, and these records ({list: …, …}) of the resident.
     * Then the drawer's second entry.
     */
    private void openProfile(String... records) {
        startSignedIn(RESIDENT, 9);
        // These fields are added after sign-in and before the drawer tap, so the profile load that
        // follows sees them.
        JsonObject r = resident();
        r.addProperty("ownership", "Owner");
        r.addProperty("occupation", "Salaried");
        r.addProperty("dateOfBirth", BIRTH);
        r.addProperty("previousLocality", "Andheri");
        r.addProperty("organization", "Acme");
        r.addProperty("aadharCardNo", "123456789012");
        r.addProperty("panNo", "ABCDE1234F");
        // Each record is lenient Gson JSON with unquoted keys and single quotes. Its list key
        // names the server list it joins and is removed before storing, so it never becomes a
        // field of the record.
        for (String record : records) {
            JsonObject json = JsonParser.parseString(record).getAsJsonObject();
            json.addProperty("user", "1");
            // A helper id is replaced by the whole entry with that id from the server's helpers
            // list, so the record holds the nested helper object.
            if (json.has("helper")) {
                json.add("helper", server.society.find("helpers", "id", json.get("helper").getAsString()));
            }
            server.society.list(json.remove("list").getAsString()).add(json);
        }
        // Sign-in must end on home, or the drawer tap below would reach a different screen.
        assertTrue(phone.top() instanceof HomeActivity);
        // Drawer index 1 is the second row, the profile entry.
        phone.tap("drawer_options", 1);
    }

    private void tab(int position) {
        phone.tapText(TABS[position]);
    }

    /**
     * Answers the pending picker with an 8x8 solid red PNG. The red lets newPhotoIsUploadedAndKept
     * recognise the image after the server has stored it.
     */
    private void pickImage() throws IOException {
        File png = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.RED);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.answer(Activity.RESULT_OK, Picker.result(png));
    }

    @Test
    public void profileShowsTheOwnerAndEachTabItsData() {
        // Gives one record to each list-based tab (family, vehicles, helpers and pets), so every
        // tab has a row to check.
        openProfile("{list: 'vehicles', id: 'v1', number: 'MH12AB1234', model: 'Swift', brand: 'Maruti', color: 'Red', type: 2}",
                "{list: 'members', id: 'f1', firstName: 'Kavya', lastName: '', mobile: '9000000002', gender: 2, dateOfBirth: 0}",
                SUNITA, "{list: 'pets', id: 'p1', name: 'Tom', type: 'Cat'}");
        assertTrue(phone.texts().contains("[tv_owner_name] Asha Verma"));
        // The TabLayout must hold exactly the six titles in TABS.
        assertEquals(6, ((TabLayout) phone.find("tl_profile_table")).getTabCount());
        assertTrue(phone.texts().contains("[tv_local_town] Andheri"));
        assertTrue(phone.texts().contains("[tv_dob] 15/05/1990"));
        tab(1);
        assertTrue(phone.texts().contains("[tv_mobile] Mobile: 9000000002"));
        tab(2);
        assertTrue(phone.texts().contains("[tv_vehicle_number] MH12AB1234"));
        // Verification is set on the server only after the profile has loaded. The Verified label
        // later shows that the documents tab reads the record after this point.
        resident().addProperty("aadharVerified", 1);
        tab(3);
        assertTrue(phone.texts().contains("[tv_helper_name] Sunita Devi"));
        tab(4);
        assertTrue(phone.texts().contains("[user_aadhar_number] 123456789012"));
        assertTrue(phone.texts().contains("[aadhar_doc_info] Verified"));
        // No PAN verification flag was set, so the PAN shows as not verified.
        assertTrue(phone.texts().contains("[pan_doc_info] Not verified"));
        tab(5);
        assertTrue(phone.texts().contains("[tv_pet_name] Tom"));
    }

    @Test
    public void detailsAreEditedSavedAndShownFromTheServer() {
        openProfile();
        // The first btn_done tap makes the fields editable. The tap after the date is picked saves
        // them.
        phone.tap("btn_done").tap("rb_tenant").tap("rb_female").tap("rb_available")
                .type("tv_local_town", "Pune").type("tv_organisation", "Globex").tap("tv_dob");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1992, 7, 20);
        // button1 is the dialog's positive button. DatePicker months count from zero, so month 7
        // in updateDate is the eighth month, which the formatted check below expects.
        phone.tap("android:button1").tap("btn_done");

        assertEquals("Updated successfully", phone.toast());
        JsonObject r = resident();
        assertEquals("Tenant", r.get("ownership").getAsString());
        assertEquals("Available", r.get("occupation").getAsString());
        assertEquals("Pune", r.get("previousLocality").getAsString());
        assertEquals("Globex", r.get("organization").getAsString());
        assertEquals("2", r.get("gender").getAsString());
        // The stored value is in seconds. The app's own formatter turns it back into
        // day/month/year text for comparison.
        assertEquals("20/08/1992", AppUtils.formatTimestamp(r.get("dateOfBirth").getAsLong(), 1));
        // Switching away and back reloads the details tab, so the checks below see what the server
        // now holds, not the edited fields.
        tab(1);
        tab(0);
        assertTrue(phone.texts().contains("[tv_local_town] Pune"));
        assertTrue(phone.texts().contains("[tv_dob] 20/08/1992"));
        assertTrue(((android.widget.RadioButton) phone.find("rb_available")).isChecked());
    }

    @Test
    public void detailsShowForAResidentWhoGaveNoProfession() {
        openProfile();
        // With occupation removed from the server record, the details tab must still render and
        // show the changed town.
        resident().remove("occupation");
        resident().addProperty("previousLocality", "Thane");
        tab(1);
        tab(0);
        assertTrue(phone.texts().contains("[tv_local_town] Thane"));
    }

    @Test
    public void detailsNeedATownAndKeepTheBirthDateWhenItIsNotPicked() {
        openProfile();
        // Clearing the town must block saving with a toast and leave the server value unchanged.
        phone.tap("btn_done").type("tv_local_town", "").tap("btn_done");
        assertEquals("Please enter your home town", phone.toast());
        assertEquals("Andheri", resident().get("previousLocality").getAsString());

        phone.type("tv_local_town", "Thane").tap("btn_done");
        assertEquals("Thane", resident().get("previousLocality").getAsString());
        // No date was picked in this test, so the stored birth date must still be the original
        // seconds value.
        assertEquals(BIRTH, resident().get("dateOfBirth").getAsLong());
    }

    @Test
    public void familyMemberAddedIsListed() {
        openProfile();
        tab(1);
        phone.tap("btn_add_member");
        assertTrue(phone.top() instanceof AddFamilyMemberActivity);
        phone.type("et_member_name", "Kavya").type("et_member_mobile", "9000000002").tap("tv_date");
        ((android.widget.DatePicker) phone.find("date_picker")).updateDate(2012, 0, 20);
        // The submit, confirm and No taps must end back on home, with the new member listed on the
        // family tab.
        phone.tap("bt_submit").tap("bt_correct").tapText("No");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_mobile] Mobile: 9000000002"));
    }

    @Test
    public void vehicleAddedIsListed() {
        openProfile();
        tab(2);
        // The city code and the number are typed into separate fields. The list shows them joined:
        // MH12 and AB1234 give MH12AB1234.
        phone.tap("btn_add_vehicle").tap("tv_four_wheeler").type("vehicle_city", "MH12").type("vehicle_number", "AB1234")
                .type("et_vehicle_model", "Swift").type("et_vehicle_brand", "Maruti").tap("btn_vehicle_color").tapText("Red").tap("bt_correct");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_vehicle_number] MH12AB1234"));
        assertTrue(phone.texts().contains("[tv_model] Swift"));
    }

    @Test
    public void helperIsRemovedOnlyWhenConfirmed() {
        openProfile(SUNITA);
        tab(3);
        phone.tap("tv_remove_helper");
        assertTrue(phone.texts().contains("[alertTitle] Remove this helper?"));
        // Answering No must keep both the row on screen and the record on the server.
        phone.tapText("No");
        assertTrue(phone.texts().contains("[tv_helper_name] Sunita Devi"));
        assertEquals(1, server.society.list("my_helpers").size());

        // Yes deletes the record on the server, and the empty message replaces the list.
        phone.tap("tv_remove_helper").tapText("Yes");
        assertTrue(phone.texts().contains("[list_empty] No helpers found"));
        assertEquals(0, server.society.list("my_helpers").size());
    }

    @Test
    public void helperIsEditedWithNewImagesAndTheListShowsIt() throws IOException {
        openProfile(SUNITA);
        tab(3);
        phone.tap("tv_edit_helper");
        assertTrue(phone.top() instanceof UpdateHelperDetailsActivity);
        assertTrue(phone.texts().contains("[et_helper_name] Sunita Devi"));
        // Both Aadhaar sides get a newly picked image before saving.
        phone.tap("iv_aadhar");
        pickImage();
        phone.tap("iv_aadhar_back");
        pickImage();
        // The server already has a helper with this number (the add-helper test finds one by it),
        // so saving is refused with a toast.
        phone.type("et_adhar_no", "345678901234").tap("bt_done");
        assertEquals("A helper with this Aadhaar number is already registered", phone.toast());

        phone.type("et_adhar_no", "234567890123").type("et_helper_name", "Sunita Kumari").type("et_salary_helper", "3500").tap("bt_done");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_helper_name] Sunita Kumari"));
        JsonObject helper = server.society.find("helpers", "id", "h1");
        assertEquals("Sunita Kumari", helper.get("name").getAsString());
        assertTrue(helper.get("aadharCardBack").getAsString().contains("/uploads/"));
        JsonObject hired = server.society.find("my_helpers", "id", "m1");
        assertEquals("3500", hired.get("salary").getAsString());
        // Check-in time was not edited, so it keeps the seeded value while the salary changes.
        assertEquals("9:00 am", hired.get("checkIn").getAsString());
    }

    @Test
    public void helperAddedFromTheProfileIsListed() {
        openProfile();
        tab(3);
        // bt_check finds an existing helper by Aadhaar number. A check-in time is then chosen from
        // the two spinners before saving.
        phone.tap("btn_add_helper").type("et_adhar_no", "345678901234").tap("bt_check")
                .tap("sp_check_in", 6).tap("sp_in_suffix", 0).tap("bt_done");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_helper_name] Ramesh Kumar"));
    }

    @Test
    public void documentsAreEditedWithANewImage() throws IOException {
        openProfile();
        tab(4);
        phone.tap("edt_aadhar_iv");
        assertTrue(phone.top() instanceof UpdateUserDocument);
        // The edit screen splits the Aadhaar number across fields. The third shows the last four
        // digits: 9012 of 123456789012.
        assertTrue(phone.texts().contains("[et_aadhar_number3] 9012"));
        phone.type("et_aadhar_number3", "9999").type("et_pan", "ABCDE9999Z").tap("iv_license");
        pickImage();
        phone.tap("bt_correct");

        assertTrue(ShadowToast.showedToast("Documents updated"));
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[user_pan_number] ABCDE9999Z"));
        // Typing 9999 into the last field changes only the final four digits, so 123456789012
        // becomes 123456789999.
        assertEquals("123456789999", resident().get("aadharCardNo").getAsString());
        assertTrue(resident().get("pan").getAsString().contains("/uploads/"));
    }

    @Test
    public void documentsWithoutAnAadhaarNumberStillOfferThePan() {
        openProfile();
        // With the Aadhaar number removed, the PAN edit must still open with its number filled in.
        resident().remove("aadharCardNo");
        tab(4);
        phone.tap("edt_pan_iv");
        assertTrue(phone.top() instanceof UpdateUserDocument);
        assertTrue(phone.texts().contains("[et_pan] ABCDE1234F"));
    }

    @Test
    public void petIsRemovedAndAnotherAdded() {
        openProfile("{list: 'pets', id: 'p1', name: 'Tom', type: 'Cat'}");
        tab(5);
        phone.tap("tv_remove_pets");
        assertTrue(phone.texts().contains("[list_empty] No pets found"));
        assertEquals(0, server.society.list("pets").size());

        phone.tap("btn_add_pets").tap("tv_dog").type("et_pet_name", "Bruno").tap("bt_add");
        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_pet_name] Bruno"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding, as on the start's phone
    public void newPhotoIsUploadedAndKept() throws IOException {
        openProfile();
        // A cancelled picker must report a failed upload and leave the server record without a
        // picture.
        phone.tap("profile_image").answer(Activity.RESULT_CANCELED, null);
        assertEquals("Upload failed", phone.toast());
        assertFalse(resident().has("profilePicture"));

        phone.tap("profile_image");
        pickImage();
        assertEquals("Profile picture updated", phone.toast());
        String url = resident().get("profilePicture").getAsString();
        // The new URL must also be saved in the stored user info preferences.
        assertTrue(prefs().getString("user_personal_info", "").contains(url));
        // the server keeps the picked image (sent as the app's JPEG of it)
        byte[] stored = server.society.file(url.substring(url.lastIndexOf("/uploads/") + "/uploads/".length()));
        // The server file is the app's JPEG, so it is decoded and checked by size and colour
        // rather than compared byte for byte.
        Bitmap kept = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(8, kept.getWidth());
        // JPEG is lossy, so the centre pixel only has to be strongly red, within margins, not an
        // exact match.
        assertTrue(Color.red(kept.getPixel(4, 4)) > 200 && Color.green(kept.getPixel(4, 4)) < 60);
    }
}
