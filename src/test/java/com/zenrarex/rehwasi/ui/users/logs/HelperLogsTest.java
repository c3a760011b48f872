package com.zenrarex.rehwasi.ui.users.logs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;

import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;

/** The helpers' log of a day, from the drawer (issue 12). */
public class HelperLogsTest extends AppTest {

    @Test
    public void aPickedDayListsItsHelpersInAndOut() {
        startSignedIn("9876543210", 9).tap("drawer_options", 4);
        assertTrue(phone.top() instanceof HelperLogsActivity);
        assertTrue(phone.texts().contains("[list_empty] No helper found")); // nobody came today

        phone.tap("tv_log_date");
        ((DatePicker) phone.find("date_picker")).updateDate(2025, 11, 15);
        phone.tap("bt_submit");

        assertTrue(phone.texts().contains("[tv_log_date] 15/12/2025"));
        assertTrue(phone.texts().contains("[helper_log_name] Sunita Devi"));
        assertTrue(phone.texts().contains("[helper_log_name] Ramesh Yadav"));
        assertTrue(phone.texts().contains("[helper_log_out] Out: --")); // still inside
        assertFalse(phone.texts().contains("[helper_log_name] Meena Kumari")); // another flat's
    }
}
