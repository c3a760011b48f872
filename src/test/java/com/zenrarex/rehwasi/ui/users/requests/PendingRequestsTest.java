/*
 * Checks the pending visitor requests for the resident signed in with 5550100199. It covers the
 * home screen's count, accepting and declining from the list, and the count and My visitors after
 * going back. status reads a visitor's stored status from the server; in these tests accepting
 * gives 2 and declining gives 3.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Pending visitor requests, offered by the home when there are any. */
@Config(qualifiers = "w360dp-h640dp")
public class PendingRequestsTest extends AppTest {

    private int status(String id) {
        return server.society.find("visitors", "id", id).get("status").getAsInt();
    }

    @Test
    public void homeOffersThePendingRequestsAndAnsweredOnesLeaveTheList() {
        startSignedIn("5550100199", 9);
        assertTrue(phone.texts().contains("[requests_text] 2 requests"));
        phone.tap("btn_check_all");
        assertTrue(phone.top() instanceof PendingRequestsActivity);
        assertTrue(phone.texts().contains("[user_name] Ravi Kumar"));

        phone.tap("accept_request");
        assertEquals("Request accepted", phone.toast());
        assertEquals(2, status("r1"));
        // An answered request leaves the list, so the next accept_request or decline_request found
        // belongs to r2.
        assertFalse(phone.texts().contains("[user_name] Ravi Kumar"));

        phone.tap("decline_request");
        assertEquals("Request declined", phone.toast());
        assertEquals(3, status("r2"));
        assertTrue(phone.texts().contains("[list_empty] No pending request found"));

        phone.back();
        assertTrue(phone.top() instanceof HomeActivity);
        // The home count is read again on return.
        assertTrue(phone.texts().contains("[requests_text] 0 requests"));

        // the declined request is listed under My visitors → Declined
        List<String> declined = phone.tap("drawer_options", 2).tapText("Declined").texts();
        assertTrue(declined.contains("[user_name] Imran Shaikh"));
        assertFalse(declined.contains("[user_name] Ravi Kumar"));
    }

    @Test
    public void aTapWhileTheListIsRedrawnWaitsForIt() {
        startSignedIn("5550100199", 9);
        phone.tap("btn_check_all");
        // the rows are being laid out again, as after a reload, when the finger comes down
        ((RecyclerView) phone.find("base_recycler")).getAdapter().notifyDataSetChanged();
        // Clicked straight on the view while the rows wait for layout. That click must not accept,
        // so r1 keeps status 1.
        phone.find("accept_request").performClick();
        assertEquals(1, status("r1"));

        // After settle the rows are laid out again and the same tap accepts r1.
        phone.settle().tap("accept_request");
        assertEquals(2, status("r1"));
    }
}
