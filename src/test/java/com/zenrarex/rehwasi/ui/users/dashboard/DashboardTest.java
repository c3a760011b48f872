/*
 * Checks the dashboard page of the home. Its cards count the signed-in resident's deliveries,
 * visitors and complaints from the home data, and its news list shows the admin's news and hides
 * the meetings. Before signing in, the test adds one delivery and one complaint for resident id 2
 * to the stub data. It counts that resident's complaints itself, so the expected card value
 * follows the seed data. It then opens one news item and closes it again.
 */
package com.zenrarex.rehwasi.ui.users.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The dashboard page of the home: the cards from the home data and the admin news. */
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTest extends AppTest {

    @Test
    public void cardsCountTheResidentsRecordsAndTheNewsListsTheAdminsNews() {
        JsonObject delivery = new JsonObject();
        // The record belongs to resident id 2, and type 2 makes it a delivery, which the delivery
        // card counts but the visitor card does not.
        delivery.addProperty("residentId", 2);
        delivery.addProperty("type", 2);
        server.society.list("visitors").add(delivery);
        JsonObject complaint = new JsonObject();
        complaint.addProperty("userId", "2");
        server.society.list("complaints").add(complaint);
        long complaints = 0; // the starting data's and the one added
        for (com.google.gson.JsonElement c : server.society.list("complaints")) {
            // Counts complaints whose userId is "2", so the expected card value tracks the seed
            // data plus the one just added.
            complaints += c.getAsJsonObject().get("userId").getAsString().equals("2") ? 1 : 0;
        }

        // The counts above expect this signed-in resident's records to be filed under id 2.
        startSignedIn("9811122233", 9);
        List<String> texts = phone.texts();
        assertTrue(texts.contains("[card_delivery_subtitle] 1"));
        assertTrue(texts.contains("[card_visitor_subtitle] 0"));
        assertTrue(texts.contains("[card_complaints_subtitle] " + complaints));
        // news of the types 3 and 2, not the meetings (type 1)
        assertTrue(texts.contains("[announcements_content] Join the society's Diwali celebration on the central lawn."));
        assertTrue(texts.contains("[announcements_content] Water supply will be off on Sunday from 10 am to 2 pm for tank cleaning."));
        // The meeting news, type 1, is left out of the dashboard.
        assertFalse(texts.toString().contains("annual general meeting"));

        // Row 0 of the news list is the water-supply item, and tapping it shows its full
        // description.
        phone.tap("rv_admin_news", 0);
        assertTrue(phone.texts().contains("[news_description] Water supply will be off on Sunday from 10 am to 2 pm for tank cleaning."));
        phone.tap("btn_close_news");
        // Closing removes the description view entirely.
        assertFalse(phone.texts().toString().contains("[news_description]"));
    }
}
