/*
 * Covers the finance page of the home: choosing a maintenance plan, a plan saved on the server
 * showing there, and the dues list. A plan is chosen by tapping its container, which opens a
 * confirmation that has to be agreed to. After that the plan's radio button is checked and the
 * plan is saved on the resident. The dues test reads the seeded dues, then empties the server list
 * and pulls to refresh to reach the empty state.
 */
package com.zenrarex.rehwasi.ui.users.finances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The finance page of the home: maintenance plans and dues. */
@Config(qualifiers = "w360dp-h800dp") // room for two dues under the plans
public class FinanceTest extends AppTest {

    @Test
    public void choosingAPlanAsksToConfirmThenShowsItAsTheCurrentPlan() {
        startSignedIn("9811122233", 9);
        phone.tapText("Finance");
        // The quarterly price shown is 7500.
        assertTrue(phone.texts().contains("[txt_price_quarter] ₹7500"));
        // Tapping a plan only opens its terms; nothing is saved before the agree button is
        // pressed.
        phone.tap("quarterly_container");
        assertTrue(phone.texts().contains("[txt_title_confirmation] Choose the Quarterly plan"));

        phone.tap("txt_agree_button");
        assertEquals("Your plan was updated", phone.toast());
        // Agreeing saves the plan on the resident under "maintenance_plan".
        assertEquals("Quarterly", server.society.residentByMobile("9811122233").get("maintenance_plan").getAsString());
        assertTrue(((RadioButton) phone.find("rb_quarter")).isChecked());

        // with a plan chosen the terms of another still show, but it cannot be agreed to
        phone.tap("year_container");
        assertTrue(phone.texts().contains("[txt_title_confirmation] Choose the Yearly plan"));
        // Once a plan is chosen, the agree button of another plan is hidden, not just disabled.
        assertEquals(View.GONE, phone.find("txt_agree_button").getVisibility());
    }

    @Test
    public void theHomeDatasPlanIsMarkedOnTheFinancePage() {
        // The plan is set before sign-in, so it comes back in the home data.
        server.society.residentByMobile("9811122233").addProperty("maintenance_plan", "Half Yearly");
        startSignedIn("9811122233", 9);
        // The home shows the plan in display_text before the finance page is opened.
        assertTrue(phone.texts().contains("[display_text] Half Yearly"));
        phone.tapText("Finance");
        assertTrue(((RadioButton) phone.find("rb_half_year")).isChecked());
    }

    @Test
    public void duesListTheUnpaidAndThePaid() {
        startSignedIn("9876543210", 9);
        phone.tapText("Finance");
        List<String> texts = phone.texts();
        assertTrue(texts.contains("[type_of_due] Quarterly maintenance"));
        assertTrue(texts.contains("[notes] Note: October to December"));
        // A paid due shows "Paid" as its type line.
        assertTrue(texts.contains("[type_of_due] Paid"));

        // a new term: the society has no dues for the flat yet
        JsonArray dues = server.society.list("dues");
        // Removing from the front until the list is empty leaves the same array object in place,
        // so the server serves the emptied list.
        while (dues.size() > 0) {
            dues.remove(0);
        }
        // Pulling to refresh fetches the dues again, which now returns none.
        phone.pull("base_recycler");
        assertEquals(0, rows("base_recycler"));
        assertTrue(phone.texts().contains("[list_empty] No dues found"));
    }
}
