/*
 * Hands data messages to the app's messaging service through phone.push and checks the
 * notification it posts, the intent a tap sends, and the side effects. A GRV message posts a
 * notification whose tap goes through SplashLaunch with the request id and ends on
 * PendingRequestsActivity. Each GRV push must carry its own request id. An NCAA message saves the
 * pop state in the user_data preferences and sends a gym_entry_notification broadcast, and this is
 * tested with no sign-in.
 */
package com.zenrarex.rehwasi.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.base.SplashLaunch;
import com.zenrarex.rehwasi.ui.users.requests.PendingRequestsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Data messages handed to the messaging service, as the host hands them. */
public class PushTest extends AppTest {

    private Notification receive(Map<String, String> data) {
        Notification posted = phone.push(data);
        // Exactly one notification must be in the notification manager, so a message is neither
        // dropped nor posted twice.
        assertEquals(1, shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).size());
        return posted;
    }

    @Test
    public void aVisitorRequestIsPostedAndItsTapOpensHomeOnTheRequests() {
        startSignedIn("9876543210", 9);
        Map<String, String> data = new HashMap<>();
        data.put("type", "GRV");
        data.put("requestId", "r42");
        data.put("title", "Visitor at the gate");
        data.put("body", "Ravi Kumar asks to visit you");
        Notification notification = receive(data);

        assertEquals("Visitor at the gate", shadowOf(notification).getContentTitle());
        assertEquals("Ravi Kumar asks to visit you", shadowOf(notification).getContentText());
        // The PendingIntent keeps its intents as a back stack, and the last one is the one a tap
        // starts.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals(SplashLaunch.class.getName(), tap.getComponent().getClassName());
        assertEquals("r42", tap.getStringExtra("requestId"));
        // Ends on PendingRequestsActivity even though the tap starts SplashLaunch.
        phone.tapNotification();
        assertTrue(phone.top() instanceof PendingRequestsActivity);
    }

    @Test
    public void aSecondRequestsNotificationOpensOnItsOwnRequest() {
        startSignedIn("9876543210", 9);
        Map<String, String> data = new HashMap<>();
        data.put("type", "GRV");
        data.put("requestId", "r42");
        data.put("title", "Visitor at the gate");
        phone.push(data);
        data.put("requestId", "r43");
        // PendingIntents that differ only in extras count as equal, so the second post must still
        // hand out r43 rather than the r42 of the first.
        Intent[] stack = shadowOf(phone.push(data).contentIntent).getSavedIntents();
        assertEquals("r43", stack[stack.length - 1].getStringExtra("requestId"));
    }

    @Test
    public void aClubAccessAlertSavesThePopStateAndTellsTheApp() {
        // No sign-in happens first, so this message is handled even without a saved session.
        Map<String, String> data = new HashMap<>();
        data.put("type", "NCAA");
        data.put("id", "g7");
        data.put("name", "Club access by Rohan");
        data.put("title", "Club access");
        receive(data);

        // The pop state is saved as text holding the id in quotes, as in JSON.
        assertTrue(prefs().getString("user_pop_state", "").contains("\"g7\""));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the one this message sent.
        assertEquals("gym_entry_notification", broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
