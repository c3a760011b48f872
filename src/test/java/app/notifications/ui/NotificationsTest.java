/*
 * Checks the notifications page that home's toolbar action opens: what it lists for the signed-in
 * flat, what a pull-to-refresh adds, and how failures show. Each test signs in resident 9876543210
 * at login state 9, drives the phone, then reads its texts, toasts and view state. The server's
 * lists are changed in place, so a later request sees the new data. The pull helper calls the
 * SwipeRefreshLayout's private listener through reflection and then settles the phone, so
 * assertions run only after the reply has been handled.
 */
package app.notifications.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;

import stub.device.Phone;
import stub.server.StubServer;

/** The notifications page, opened by the toolbar action of home. */
public class NotificationsTest extends AppTest {

    @Test
    public void theToolbarActionListsWhatTheFlatWasSent() {
        startSignedIn("9876543210", 9).tap("action_notifications");
        // Entries of phone.texts() read as "[view id] text", so each check names the view that
        // must show the title as well as the words.
        assertTrue(phone.texts().contains("[notification_title] Visitor request"));
        assertTrue(phone.texts().contains("[notification_title] Booking approved"));
        assertFalse(phone.texts().contains("[notification_title] Delivery at the gate")); // another flat's
    }

    @Test
    public void pullingDownShowsWhatCameSince() throws ReflectiveOperationException {
        startSignedIn("9876543210", 9).tap("action_notifications");
        JsonObject sent = new JsonObject();
        sent.addProperty("apartment", "A-101");
        sent.addProperty("title", "Visit approved");
        sent.addProperty("body", "Your guest has been let in.");
        sent.addProperty("createdAt", 1765990000000L);
        // The entry is added after the page has loaded, so it can only appear if the pull fetches
        // the list again.
        server.society.list("notifications").add(sent);

        pull(phone, "swipe_refresh");
        assertTrue(phone.texts().contains("[notification_title] Visit approved"));
        // The pull helper turns the spinner on, so the page itself must turn it off once the reply
        // has been handled.
        assertFalse(((SwipeRefreshLayout) phone.find("swipe_refresh")).isRefreshing());
    }

    @Test
    public void aFailedLoadLeavesTheLoaderAndARefusedRefreshStopsTheSpinner() throws ReflectiveOperationException {
        startSignedIn("9876543210", 9);
        // Set before the tap, so the page's very first load gets the unreadable reply.
        failing("get-notifications");
        phone.tap("action_notifications");
        // A reply that cannot be read yields the app's generic message, not one from the server.
        assertEquals("Something went wrong, please try again", phone.toast());
        assertEquals(1, ((ViewSwitcher) phone.find("view_switcher")).getDisplayedChild());

        // A 503 with a readable message replaces the unreadable reply, so this toast must carry
        // the server's own words, unlike the generic one above.
        server.get("get-notifications", call -> StubServer.Reply.error(503, "Notifications are resting"));
        pull(phone, "swipe_refresh");
        assertEquals("Notifications are resting", phone.toast());
        assertFalse(((SwipeRefreshLayout) phone.find("swipe_refresh")).isRefreshing());
    }

    /** Pulls the layout down and lets go: its spinner shows and its refresh listener is told. */
    public static void pull(Phone phone, String idName) throws ReflectiveOperationException {
        View layout = phone.find(idName);
        // mListener is private to SwipeRefreshLayout, so reflection is the only way to reach the
        // listener the page set. If the library renames the field, this throws
        // NoSuchFieldException, which the throws clause covers.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Lets the pending request and its reply run, so the caller's assertions see the refreshed
        // page.
        phone.settle();
    }
}
