/*
 * Walks each registration step of a resident, steps 2 to 8, through the app against the stub
 * server. Each test begins signed in at one saved step, drives that screen with the phone helper,
 * and checks three things: the next screen opened, the stored login_state moved up by one, and the
 * server's resident, vehicle, member, helper or pet records hold the entered values. Image fields
 * are answered by pickImage, which stands in for the picker and cropper with a small PNG. Dates go
 * through pickDate, which opens the date dialog and confirms it. Refusal cases check the toast,
 * that the screen stays put, and that nothing reached the server.
 */
package com.zenrarex.rehwasi.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.helpers.AppUtils;
import stub.device.Picker;

/** Registration steps 2–8, each from the saved state of its step. */
public class RegistrationTest extends AppTest {

    /**
     * The mobile of the resident who goes through registration in every test here.
     */
    private static final String RESIDENT = "9876543210";

    /**
     * The record is looked up again on each call, so it reflects whatever the screens just sent to
     * the server.
     */
    private JsonObject resident() {
        return server.society.residentByMobile(RESIDENT);
    }

    /** Answers the cropper the app opened with a small image, as the user picks one. */
    private void pickImage() throws IOException {
        // The image is written into the app's cache directory so the picker result points at a
        // file that exists.
        File png = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 bitmap is enough for the upload path, and encoding it as PNG at quality
            // 100 gives a real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is handed to the activity that started the pick, as if the user had chosen
        // this file.
        phone.answer(Activity.RESULT_OK, Picker.result(png));
    }

    /**
     * The field is tapped to open the date dialog, the picker is set directly, and the submit
     * button confirms; months count from zero as in DatePicker.
     */
    private void pickDate(String field, int year, int month, int day) {
        phone.tap(field);
        ((DatePicker) phone.find("date_picker")).updateDate(year, month, day);
        phone.tap("bt_submit");
    }

    @Test
    public void personalInfoSavesAndOpensProfessionalInfo() {
        // The second argument is the saved step the session resumes at; this test expects it to
        // open the personal info screen.
        startSignedIn(RESIDENT, 2);
        assertTrue(phone.top() instanceof UserPersonalInfoActivity);
        phone.tap("tv_tenant");
        // Month index 4 is the fifth month, since DatePicker months count from zero; the formatted
        // check at the end expects exactly that.
        pickDate("tv_date", 1990, 4, 15);
        phone.type("et_locality", "Andheri").tap("bt_correct");

        assertTrue(phone.top() instanceof UserProfessionalInfoActivity);
        // The step moves from 2 to 3 only after the save went through.
        assertEquals(3, prefs().getInt("login_state", 0));
        assertEquals("Tenant", resident().get("ownership").getAsString());
        assertEquals("Andheri", resident().get("previousLocality").getAsString());
        // The saved birth date is a timestamp, so it is turned back into day, month and year with
        // format 1 before the comparison.
        assertEquals("15/05/1990", AppUtils.formatTimestamp(resident().get("dateOfBirth").getAsLong(), 1));
    }

    @Test
    public void personalInfoWithoutBirthDateSendsNothing() {
        startSignedIn(RESIDENT, 2);
        phone.type("et_locality", "Andheri").tap("bt_correct");
        // Without a birth date the screen stops at the check, so the locality typed in is never
        // sent.
        assertEquals("Please select your date of birth", phone.toast());
        assertTrue(phone.top() instanceof UserPersonalInfoActivity);
        assertFalse(resident().has("previousLocality"));
    }

    @Test
    public void professionalInfoSavesAndOpensDocuments() {
        startSignedIn(RESIDENT, 3);
        // Choosing business as the occupation stores it as "Businessman", as the check below
        // expects.
        phone.tap("tv_business").type("et_organisation_name", "Acme").tap("bt_correct");

        assertTrue(phone.top() instanceof UserDocumentsActivity);
        assertEquals(4, prefs().getInt("login_state", 0));
        assertEquals("Businessman", resident().get("occupation").getAsString());
        assertEquals("Acme", resident().get("organization").getAsString());
    }

    @Test
    public void documentsUploadTheImagesAndSaveTheNumbers() throws IOException {
        startSignedIn(RESIDENT, 4);
        // The Aadhaar number is typed in three groups of four digits; the screen joins them into
        // the single twelve-digit value checked below.
        phone.type("et_aadhar_number1", "1234").type("et_aadhar_number2", "5678").type("et_aadhar_number3", "9012");
        phone.tap("iv_aadhar");
        // Each tap on an image field opens a picker, so each one is answered straight away, before
        // the next field is touched.
        pickImage();
        phone.type("et_pan", "ABCDE1234F").tap("iv_license");
        pickImage();
        phone.tap("bt_correct");

        assertTrue(phone.top() instanceof UserAddVehicleActivity);
        assertEquals(5, prefs().getInt("login_state", 0));
        assertEquals("123456789012", resident().get("aadharCardNo").getAsString());
        assertEquals("ABCDE1234F", resident().get("panNo").getAsString());
        // Both images are uploaded and the resident record stores their server paths, which lie
        // under the uploads folder.
        assertTrue(resident().get("aadharCard").getAsString().contains("/uploads/"));
        assertTrue(resident().get("pan").getAsString().contains("/uploads/"));
    }

    @Test
    public void documentsCanBeSkipped() {
        startSignedIn(RESIDENT, 4);
        // Skipping still advances the saved step, from 4 to 5, without sending any document.
        phone.tap("btn_skip");
        assertTrue(phone.top() instanceof UserAddVehicleActivity);
        assertEquals(5, prefs().getInt("login_state", 0));
    }

    @Test
    public void vehicleIsAddedThenTheFormClearsForAnotherAndSkipOpensFamily() {
        startSignedIn(RESIDENT, 5);
        // The city code and number are typed in separate fields, and the four-wheeler choice is
        // stored as type 2.
        phone.tap("tv_four_wheeler").type("vehicle_city", "MH12").type("vehicle_number", "AB1234")
                .type("et_vehicle_model", "Swift").type("et_vehicle_brand", "Maruti").tap("btn_vehicle_color").tapText("Red").tap("bt_correct");
        // After a vehicle is saved the screen asks about another one instead of leaving.
        assertTrue(phone.texts().contains("[tv_hint] Do you want to add another vehicle?"));
        JsonObject vehicle = server.society.list("vehicles").get(0).getAsJsonObject();
        // The two parts are joined with no separator, so "MH12" and "AB1234" are stored as
        // "MH12AB1234".
        assertEquals("MH12AB1234", vehicle.get("number").getAsString());
        assertEquals(2, vehicle.get("type").getAsInt());
        assertEquals("Red", vehicle.get("color").getAsString());

        // Answering yes clears the form, so the model field shows its hint again.
        phone.tapText("Yes");
        assertTrue(phone.texts().contains("[et_vehicle_model] (Model)"));
        // Skip leaves the vehicle step from the cleared form and moves the saved step to 6.
        phone.tap("btn_skip");
        assertTrue(phone.top() instanceof CheckAddedFamilyMemberActivity);
        assertEquals(6, prefs().getInt("login_state", 0));
    }

    @Test
    public void vehicleWithoutCityOrWithAWrongNumberIsRefused() {
        startSignedIn(RESIDENT, 5);
        // The city is checked first; a number with no city is refused with the city message.
        phone.type("vehicle_number", "AB1234").tap("bt_correct");
        assertEquals("Please enter the vehicle's city code", phone.toast());
        // With a city present the check moves on to the number, and this pair is refused as a
        // whole.
        phone.type("vehicle_city", "MH1").tap("bt_correct");
        assertEquals("Please enter a valid vehicle number", phone.toast());
        // Neither refused attempt reached the server.
        assertEquals(0, server.society.list("vehicles").size());
    }

    @Test
    public void memberAddedShowsInTheFamilyList() {
        startSignedIn(RESIDENT, 6);
        phone.tap("btn_add_member");
        assertTrue(phone.top() instanceof AddFamilyMemberActivity);
        phone.type("et_member_name", "Kavya").type("et_member_mobile", "9000000002");
        // Month index 0 is the first month of the year.
        pickDate("tv_date", 2012, 0, 20);
        // The "No" answers the prompt shown after saving, which returns to the family list.
        phone.tap("bt_correct").tapText("No");

        assertTrue(phone.top() instanceof CheckAddedFamilyMemberActivity);
        assertTrue(phone.texts().contains("[tv_mobile] Mobile: 9000000002"));
        // Continuing from the family list opens the helper step and moves the saved step to 7.
        phone.tap("bt_correct");
        assertTrue(phone.top() instanceof AddHelperWithDoc);
        assertEquals(7, prefs().getInt("login_state", 0));
    }

    @Test
    public void memberIsInvitedByNumberButNotTheResidentsOwn() {
        startSignedIn(RESIDENT, 6);
        // The resident's own mobile is refused when it is used for a member invite.
        phone.tap("btn_add_member").type("et_member_name", "Asha").type("et_member_mobile", RESIDENT).tap("bt_invite");
        assertEquals("A family member cannot have your own mobile number", phone.toast());
        phone.type("et_member_name", "Nikhil").type("et_member_mobile", "9000000003").tap("bt_invite");
        assertTrue(phone.texts().contains("[alertTitle] Invitation sent"));
        // The invite stores the member on the server under the mobile that was entered.
        assertEquals("Nikhil", server.society.find("members", "mobile", "9000000003").get("firstName").getAsString());
    }

    @Test
    public void knownHelperIsSelectedWithACheckInTime() {
        startSignedIn(RESIDENT, 7);
        // a female helper first, then the known one looked up: she shows as female
        phone.type("et_adhar_no", "456789012345").tap("bt_check").tap("tv_female").tap("bt_check");
        phone.type("et_adhar_no", "234567890123").tap("bt_check");
        assertTrue(phone.texts().contains("[et_helper_name] Sunita Devi"));
        // The known helper is shown as female, matching the choice made for the earlier, unknown
        // helper.
        assertTrue(((AddHelperWithDoc) phone.top()).isFemale);
        // Check-in hour index 8 and suffix index 0 make the "9:00 am" that is stored with the
        // hire.
        phone.tap("sp_check_in", 8).tap("sp_in_suffix", 0).tap("bt_done");

        assertTrue(phone.top() instanceof AddPetsActivity);
        assertEquals(8, prefs().getInt("login_state", 0));
        // The first hire holds a nested helper object, whose id points to the known helper.
        JsonObject hired = server.society.list("my_helpers").get(0).getAsJsonObject();
        assertEquals("h1", hired.getAsJsonObject("helper").get("id").getAsString());
        assertEquals("9:00 am", hired.get("checkIn").getAsString());
    }

    @Test
    public void unknownHelperIsAddedWithImagesThenPets() throws IOException {
        startSignedIn(RESIDENT, 7);
        // Looking up an Aadhaar number the server does not know opens the form for a new helper.
        phone.type("et_adhar_no", "456789012345").tap("bt_check").tap("civ_profile_image");
        pickImage();
        phone.type("et_helper_name", "Meena").tap("tv_aadhar_card_front");
        pickImage();
        phone.tap("tv_aadhar_card_back");
        pickImage();
        // Row 3 of the helper list is the proficiency saved as "Maid"; the "No" declines adding
        // another helper.
        phone.tap("rv_helper", 3).tap("bt_done").tapText("No");

        assertTrue(phone.top() instanceof AddPetsActivity);
        assertEquals(8, prefs().getInt("login_state", 0));
        JsonObject helper = server.society.find("helpers", "aadharCardNo", "456789012345");
        assertEquals("Meena", helper.get("name").getAsString());
        assertEquals("Maid", helper.get("proficiency").getAsString());
        assertTrue(helper.get("aadharCardBack").getAsString().contains("/uploads/"));
        // Adding a new helper also hires them, so exactly one hire is recorded.
        assertEquals(1, server.society.list("my_helpers").size());
    }

    @Test
    public void petIsAddedAndHomeOpens() {
        startSignedIn(RESIDENT, 8);
        // Adding with no name is refused with a toast before anything is sent.
        phone.tap("bt_add");
        assertEquals("Please enter the pet's name", phone.toast());
        phone.tap("tv_cat").type("et_pet_name", "Tom").tap("bt_add");

        // Step 9 is the last one; from there the home screen opens.
        assertEquals(9, prefs().getInt("login_state", 0));
        assertTrue(phone.top() instanceof HomeActivity);
        JsonObject pet = server.society.list("pets").get(0).getAsJsonObject();
        assertEquals("Tom", pet.get("name").getAsString());
        assertEquals("Cat", pet.get("type").getAsString());
    }
}
