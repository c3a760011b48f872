/*
 * Checks the drawer's helper log for a chosen day: drawer row 4 opens it, and a date picked in the
 * dialog lists that day's check-ins. The day is taken from a seeded check-in that has no checkout.
 * The test expects that helper shown with an empty out time, while another flat's helper is left
 * out.
 */
package com.zenrarex.rehwasi.ui.users.logs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import com.zenrarex.rehwasi.AppTest;

import java.util.Calendar;

import org.junit.Test;

/** The helpers' log of a day, from the drawer. */
public class HelperLogsTest extends AppTest {

    @Test
    public void aPickedDayListsItsHelpersInAndOut() {
        startSignedIn("9876543210", 9).tap("drawer_options", 4);
        assertTrue(phone.top() instanceof HelperLogsActivity);

        Calendar day = Calendar.getInstance(); // the day the helper still inside came in
        // The check-in time is in milliseconds since the epoch, which the calendar turns into the
        // year, month and day set below.
        day.setTimeInMillis(server.society.find("helper_checkins", "id", "hc2").get("checkIn").getAsLong());
        phone.tap("tv_log_date");
        ((DatePicker) phone.find("date_picker")).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        phone.tap("bt_submit");

        assertTrue(phone.texts().contains("[helper_log_name] Ramesh Kumar"));
        assertTrue(phone.texts().contains("[helper_log_out] Out: --")); // still inside
        assertFalse(phone.texts().contains("[helper_log_name] Meena Kumari")); // another flat's
    }
}
