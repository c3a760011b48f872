/*
 * UI tests that sign in, open drawer rows by index and check the announcement, meeting and
 * feedback screens against the stub server. Tests drive the phone helper by view id and read
 * on-screen texts as "[view id] text" strings. The feedback test also reads what the server
 * stored. The constants are row positions in the drawer list.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stub.device.Picker;

/** Announcements, meetings and feedback, from the drawer of home. */
public class NewsPagesTest extends AppTest {

    // rows of the drawer as it lists them
    private static final int ANNOUNCEMENTS = 6, FEEDBACK = 10, MEETINGS = 11;

    @Test
    public void announcementsListTheNewsOfTypeTwo() {
        startSignedIn("9876543210", 9).tap("drawer_options", ANNOUNCEMENTS);
        assertTrue(phone.texts().contains("[announcements_content] Water supply will be off on Sunday from 10 am to 2 pm for tank cleaning."));
        // Announcements must leave out meeting news, so text found only in the meeting record is
        // checked absent from all the joined screen text.
        assertFalse(phone.texts().toString().contains("annual general meeting"));
    }

    @Test
    public void meetingsListTheNewsOfTypeOne() {
        startSignedIn("9876543210", 9).tap("drawer_options", MEETINGS);
        assertTrue(phone.texts().contains("[tv_title] Annual general meeting"));
        assertTrue(phone.texts().contains("[tv_location] 06:00 PM"));
        // The reverse check: meetings must not list the announcement record.
        assertFalse(phone.texts().toString().contains("Water supply"));
    }

    @Test
    public void feedbackWithAPhotoIsSentAndTheFormClears() throws IOException {
        // Submitting an empty message must be refused before any picture is chosen.
        startSignedIn("9876543210", 9).tap("drawer_options", FEEDBACK).tap("bt_submit");
        assertEquals("Please write your feedback", phone.toast());

        // The pending picker request gets RESULT_OK with the generated file, which the form
        // reports as an uploaded document.
        phone.tap("feed_doc").answer(Activity.RESULT_OK, Picker.result(photo()));
        assertTrue(phone.texts().contains("[document_hint] Document uploaded"));
        phone.type("et_feedback", "  The lift is much better now ").tap("bt_submit");

        assertEquals("Thank you for your feedback", phone.toast());
        // After a successful send the field no longer shows the typed text, so the form has
        // cleared.
        assertTrue(phone.texts().contains("[et_feedback] (App feedback)"));
        JsonObject sent = server.society.list("feedback").get(0).getAsJsonObject();
        // The stored message is trimmed, because the typed text had leading and trailing spaces.
        assertEquals("The lift is much better now", sent.get("message").getAsString());
        assertTrue(sent.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));
    }

    /** A small image file, as the gallery would hand over. */
    public static File photo() throws IOException {
        File file = new File(context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Creates an 8x8 ARGB bitmap and writes it as PNG. PNG is lossless, so the quality
            // argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
