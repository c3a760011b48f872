/*
 * Checks the My visitors screen for resident 9876543210. Its helper, New, Arrived, Not arrived and
 * Declined tabs each list their own visitors. The tests also cover a pull reloading or emptying
 * the current tab, a row bound again to another visitor, and checking out an arrived visitor.
 * Tests change the server's visitors list directly, then pull or reopen so the app loads it again.
 */
package com.zenrarex.rehwasi.ui.users.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;

import org.junit.Test;

import java.util.List;

/** My visitors: drawer entry 3, five tabs of the resident's visitors, and the check-out. */
public class MyVisitorsTest extends AppTest {

    private void openMyVisitors() {
        startSignedIn("9876543210", 9).tap("drawer_options", 2);
    }

    @Test
    public void eachTabListsItsVisitorsAndAPullRefreshesIt() {
        openMyVisitors();
        List<String> helpers = phone.tapText("Helper check-in").texts();
        assertTrue(helpers.contains("[tv_helper_name] Sunita Devi"));
        assertFalse(helpers.contains("[tv_helper_name] Kamla Devi"));
        assertTrue(phone.tapText("New").texts().contains("[tv_visitor_name] Imran (Swiggy)"));
        assertTrue(phone.tapText("Arrived").texts().contains("[tv_visitor_name] Mohan Lal"));
        assertTrue(phone.tapText("Not arrived").texts().contains("[tv_visitor_name] Priya Nair"));
        List<String> declined = phone.tapText("Declined").texts();
        assertTrue(declined.contains("[user_name] Deepak Jain"));
        assertTrue(declined.contains("[request_status] Declined"));

        // deepCopy leaves v9 itself unchanged. The copy gets a new name and an arrival of now, in
        // epoch milliseconds written as a string.
        JsonObject request = server.society.find("visitors", "id", "v9").deepCopy();
        request.addProperty("name", "Arjun Mehra");
        request.addProperty("arrivalDate", String.valueOf(System.currentTimeMillis()));
        server.society.list("visitors").add(request);
        // The pull is on the Declined tab, the last one tapped, and the copy shows there.
        assertTrue(phone.pull("base_recycler").texts().contains("[user_name] Arjun Mehra"));
    }

    @Test
    public void aPullAfterTheLastVisitorIsGoneEmptiesTheTab() {
        openMyVisitors();
        String[] tabs = {"New", "Arrived", "Not arrived", "Declined"};
        for (String tab : tabs) {
            phone.tapText(tab).pull("base_recycler");
            // Each tab must start with rows, so the empty check below cannot pass merely because
            // the tab was empty to begin with.
            assertNotEquals(tab, 0, rows("base_recycler"));
        }
        JsonArray visitors = server.society.list("visitors");
        while (visitors.size() > 0) {
            // Removing index 0 until the list is empty clears the server's list in place.
            visitors.remove(0);
        }
        for (String tab : tabs) {
            phone.tapText(tab).pull("base_recycler");
            assertEquals(tab, 0, rows("base_recycler"));
        }
    }

    @Test
    public void aReusedNotArrivedRowShowsItsOwnTimes() {
        JsonObject delivery = server.society.find("visitors", "id", "v5").deepCopy();
        delivery.addProperty("id", "v11");
        delivery.addProperty("name", "Ravi (Zomato)");
        delivery.addProperty("type", 2);
        // Added before the screen opens, so the first load already holds the delivery.
        server.society.list("visitors").add(delivery);
        openMyVisitors();
        phone.tapText("Not arrived");
        // The same row view is bound to the delivery and then to Priya. Priya's row must show her
        // go time and hide user_state, whatever the delivery's binding set.
        View row = rebind("base_recycler", 1, 0); // the delivery, then Priya
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_visitor_go_time).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.user_state).getVisibility());
    }

    @Test
    public void checkingOutAnArrivedVisitorRecordsTheTime() {
        openMyVisitors();
        phone.tapText("Arrived").tap("base_recycler", 0);
        assertTrue(phone.texts().contains("[visitor_name] Mohan Lal"));
        phone.tap("btn_check_out");

        assertEquals("Checked out successfully", phone.toast());
        // v8 is the visitor opened from row 0 of Arrived, Mohan Lal.
        JsonObject visitor = server.society.find("visitors", "id", "v8");
        assertNotEquals(0, visitor.get("checkOut").getAsLong());
        assertEquals(3, visitor.get("status").getAsInt());
        // After the check-out no dialog is left showing, and the check-out time is filled in
        // rather than shown as --.
        assertFalse(phone.texts().contains("— dialog —"));
        assertFalse(phone.texts().contains("[check_out_time] --"));
    }
}
