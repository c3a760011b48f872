/*
 * Checks the report screen reached from the club access tabs. The first test reports an access by
 * a member of a picked apartment, with a count of others. The second reports inappropriate use,
 * which is refused until a description is given. openReport signs in and taps through drawer row
 * 3, the All access tab and the report link. The tests then read the newest record the stub server
 * stored for each kind of report.
 */
package com.zenrarex.rehwasi.ui.users.gym_access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The report screen of the club access tabs: an access by an apartment's member, or inappropriate use. */
@Config(qualifiers = "h1600dp")
public class ReportAnyAccessActivityTest extends AppTest {

    private void openReport() {
        // Drawer row 3 opens the access tabs; the report link sits on the All access tab.
        startSignedIn("9876543210", 9).tap("drawer_options", 3).tapText("All access").tapText("Want to report something unusual?");
        assertTrue(phone.top() instanceof ReportAnyAccessActivity);
    }

    /**
     * The newest record is the last element of the array.
     */
    private static JsonObject last(JsonArray items) {
        return items.get(items.size() - 1).getAsJsonObject();
    }

    @Test
    public void reportsAnAccessByAMemberOfThePickedApartment() {
        openReport();
        // Row 1 of the apartment list is B-204, as the confirmation text shows.
        phone.tap("recycler_view", 1);
        assertTrue(phone.texts().contains("[apartment_confirmation] Select the members of apartment B-204"));
        // The plus button raises the count of others who came along, which ends at 2 here.
        phone.tapText("Priya Mehta").tap("plus").tap("report_access");
        assertTrue(phone.texts().contains("[message] Your request was added. It takes effect once the admin approves it."));
        JsonObject access = last(server.society.list("gym_club_access"));
        assertEquals("Priya Mehta", access.get("name").getAsString());
        assertEquals("B-204", access.get("apartmentNumber").getAsString());
        assertEquals(2, access.get("others").getAsInt());
        // A report of an access by a member is stored as type 3.
        assertEquals(3, access.get("type").getAsInt());
    }

    @Test
    public void reportsInappropriateUseOnlyWithADescription() {
        openReport();
        // After switching to inappropriate use, row 2 picks apartment C-001.
        phone.tapText("Inappropriate use").tap("recycler_view", 2);
        assertTrue(phone.texts().contains("[apartment_confirmation] Select the members of apartment C-001"));
        // Without a description the report is refused and nothing is stored.
        phone.tap("report_access");
        assertEquals("Please describe what happened", phone.toast());
        assertEquals(0, server.society.list("gym_inappropriate_reports").size());

        phone.type("reason_info", "Left the treadmill running").tap("report_access");
        JsonObject report = last(server.society.list("gym_inappropriate_reports"));
        // The report names the reported user by id.
        assertEquals("u3", report.get("reportedUser").getAsString());
        assertEquals("Left the treadmill running", report.get("details").getAsString());
    }
}
