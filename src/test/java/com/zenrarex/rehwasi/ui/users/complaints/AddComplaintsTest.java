/*
 * Exercises the complaints page in the drawer and the add-complaint screen. Before each test the
 * seeded resident is signed in and drawer row 9 is opened. One test files a complaint with a
 * subject, description, location and a photo, then checks the list and the server record. The
 * other checks that an all-blank description is refused.
 */
package com.zenrarex.rehwasi.ui.users.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import app.drawer.NewsPagesTest;

import stub.device.Picker;

/** The complaints page of the drawer and the add-complaint screen. */
public class AddComplaintsTest extends AppTest {

    /**
     * Every test starts on the complaints page, which is drawer row 9.
     */
    @Before
    public void openComplaints() {
        startSignedIn("9876543210", 9).tap("drawer_options", 9);
    }

    @Test
    public void anAddedComplaintWithAPhotoIsListed() throws IOException {
        assertTrue(phone.texts().contains("[tv_subject] Lift"));
        assertFalse(phone.texts().contains("[tv_subject] Plumbing")); // another flat's

        // The page's title opens the add-complaint screen.
        phone.tap("title");
        assertTrue(phone.top() instanceof AddComplaintsActivity);
        // Spinner index 1 is the Electricity subject that the list shows afterwards.
        phone.tap("sp_complaint_subject", 1).type("et_complaint_description", "The stair light is broken")
                .type("et_complaint_location", "Stairs B").tap("iv_complaint_image");
        // The photo request is answered at once with a picture file, and then the form is
        // submitted.
        phone.answer(Activity.RESULT_OK, Picker.result(NewsPagesTest.photo())).tap("btn_submit_complaint");

        assertTrue(phone.top() instanceof HomeActivity);
        assertTrue(phone.texts().contains("[tv_subject] Electricity"));
        assertTrue(phone.texts().contains("[tv_status] Active"));
        // The seed data holds two complaints, so the new one is the third, at index 2.
        JsonObject added = server.society.list("complaints").get(2).getAsJsonObject();
        assertEquals("Stairs B", added.get("location").getAsString());
        // The image is uploaded and stored as a full URL under the server's uploads folder.
        assertTrue(added.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void anEmptyComplaintShowsTheMessageAndStays() {
        // A description of only spaces counts as empty.
        phone.tap("title").type("et_complaint_description", "   ").tap("btn_submit_complaint");
        assertEquals("Please describe your complaint", phone.toast());
        assertTrue(phone.top() instanceof AddComplaintsActivity);
        // The count is still the two seeded complaints, so nothing was sent.
        assertEquals(2, server.society.list("complaints").size());
    }
}
