/*
 * Checks the signed-in home screen and the flows reached from it. These are the header and dues,
 * the bottom navigation pages, every drawer row, logout, the emergency alert, and the update
 * prompt driven by remote-config values. Each test signs in a seeded resident at step 9 and reads
 * the screen through the phone helper's labelled texts. The update test sets its remote-config
 * values as JVM system properties, so an @After hook removes them and later tests start without
 * them.
 */
package com.zenrarex.rehwasi.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.conversion.ChatWithAdminActivity;
import com.zenrarex.rehwasi.ui.users.logs.HelperLogsActivity;
import com.zenrarex.rehwasi.ui.users.parking.WrongParkingActivity;
import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;
import com.zenrarex.rehwasi.ui.users.visitors.MyVisitorFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.drawer.AnnouncementsFragment;
import app.drawer.ComplaintsFragment;
import app.drawer.FeedbackFragment;
import app.drawer.HomeFragment;
import app.drawer.MeetingsFragment;
import app.drawer.ProfileFragment;
import app.helpers.AppUtils;
import app.selretor.fragments.AccessTabsFragment;
import party.club.PartyClubFragment;

/** The home screen, its drawer, logout, the emergency alert and the force-update prompt. */
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends AppTest {

    /** A due of 7500 in the starting data; nothing pending (the two pending visitor requests are the demo resident's). */
    static final String ASHA = "9876543210";
    /** Nothing pending, no dues, no plan. */
    static final String ROHAN = "9811122233";

    /**
     * System properties stay set for the whole JVM, so without this cleanup a later test's home
     * would show the update prompt too.
     */
    @After
    public void clearRemoteConfig() {
        for (String key : new String[]{"required", "current_version", "soft"}) {
            // The keys have the form "remote_config.force_update_" followed by required,
            // current_version or soft.
            System.clearProperty("remote_config.force_update_" + key);
        }
    }

    @Test
    public void homeShowsFlatDuesRequestsAndTheBottomNavigation() {
        startSignedIn(ASHA, 9);
        assertTrue(phone.top() instanceof HomeActivity);
        List<String> texts = phone.texts();
        assertTrue(texts.contains("[tv_head_title] Flat A-101"));
        // The tail title shows the current time in format 12, so the expected text is built the
        // same way at run time.
        assertTrue(texts.contains("[tv_tail_title] " + AppUtils.formatTimestamp(AppUtils.currentTimeSeconds(), 12)));
        assertTrue(texts.contains("[total_dues] Total dues: 7500"));
        assertTrue(texts.contains("[requests_text] 0 requests"));
        assertTrue(texts.containsAll(Arrays.asList("[bottom_navigation_item_title] Dashboard",
                "[bottom_navigation_item_title] Finance", "[bottom_navigation_item_title] Entry pass")));

        phone.tapText("Entry pass");
        // Entry pass is the third page of the pager, index 2, and Dashboard is index 0.
        assertEquals(2, ((ViewPager) phone.find("view_pager")).getCurrentItem());
        phone.tapText("Dashboard");
        assertEquals(0, ((ViewPager) phone.find("view_pager")).getCurrentItem());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        // a resident at the home step has the details the registration steps saved
        JsonObject resident = server.society.residentByMobile(ROHAN);
        // The registration steps would have saved these details for a resident at the home step,
        // so they are added to the seed data directly.
        resident.addProperty("occupation", "Salaried");
        resident.addProperty("dateOfBirth", "631152000000");
        startSignedIn(ROHAN, 9);
        // The drawer has 13 rows: the 12 screens listed below plus logout, which is row 12.
        assertEquals(13, ((RecyclerView) phone.find("drawer_options")).getAdapter().getItemCount());
        Class<?>[] screens = {HomeFragment.class, ProfileFragment.class, MyVisitorFragment.class, AccessTabsFragment.class,
                HelperLogsActivity.class, ChatWithAdminActivity.class, AnnouncementsFragment.class, WrongParkingActivity.class,
                PartyClubFragment.class, ComplaintsFragment.class, FeedbackFragment.class, MeetingsFragment.class};
        // Rows are visited 1 to 11 and then 0, since 12 % 12 is 0, so the home screen is opened
        // last, after the meetings page.
        for (int i = 1; i <= screens.length; i++) {
            int row = i % screens.length; // home last, from the meetings
            phone.tap("drawer_options", row);
            // Rows that open an activity are checked on the top activity and then backed out of;
            // the other rows swap the fragment in frame_layout on the same activity.
            if (Activity.class.isAssignableFrom(screens[row])) {
                assertEquals(screens[row], phone.top().getClass());
                phone.back();
            } else {
                assertEquals(screens[row], ((FragmentActivity) phone.top()).getSupportFragmentManager()
                        .findFragmentById(R.id.frame_layout).getClass());
            }
        }
    }

    @Test
    public void logoutClearsTheSessionAndShowsTheWelcomeScreen() {
        startSignedIn(ROHAN, 9);
        // Drawer row 12 is logout.
        phone.tap("drawer_options", 12);
        assertTrue(phone.top() instanceof WelcomeActivity);
        // Logout empties the whole preference store, not just the session keys.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void emergencyAlertsTheSocietyWithItsType() {
        startSignedIn(ROHAN, 9);
        // The theft button sends the alert, which is stored as type 2 with the resident's
        // apartment.
        phone.tap("btn_emergency").tap("btn_theft");
        assertEquals("Emergency alert sent", phone.toast());
        JsonObject alert = server.society.list("emergencies").get(0).getAsJsonObject();
        assertEquals(2, alert.get("type").getAsInt());
        assertEquals("B-204", alert.get("apartment").getAsString());
        // After sending, the alert choices are gone from the screen.
        assertNull(phone.find("btn_theft"));
    }

    /**
     * The text the update dialog shows, in the labelled form that texts() returns.
     */
    private static final String PROMPT = "[message] Please update the application to continue.";

    @Test
    public void aRequiredUpdateCannotBeCancelledAndASoftNoLetsTheResidentGoOn() {
        // A required update, a current version of 2.0 and a soft prompt are read as remote config
        // through these properties.
        System.setProperty("remote_config.force_update_required", "true");
        System.setProperty("remote_config.force_update_current_version", "2.0");
        System.setProperty("remote_config.force_update_soft", "true");
        // Idling five seconds gives the delayed update check time to run and show its dialog.
        startSignedIn(ROHAN, 9).idle(Duration.ofSeconds(5));
        assertTrue(phone.texts().contains(PROMPT));
        // Back does not dismiss a required update, so the prompt is still showing.
        phone.back();
        assertTrue(phone.texts().contains(PROMPT));

        // Because the prompt is soft, its decline button closes it and leaves the resident on the
        // home screen.
        phone.tapText("No, thanks");
        assertFalse(phone.texts().contains(PROMPT));
        assertTrue(phone.top() instanceof HomeActivity);
    }
}
