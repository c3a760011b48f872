/*
 * Checks that the dashboard's Deliveries card opens DeliveriesActivity, titled Deliveries, with a
 * delivery visitor in its list.
 */
package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import static org.junit.Assert.assertTrue;

import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;

/** The deliveries list, opened from the dashboard's deliveries card. */
public class DeliveriesTest extends AppTest {

    @Test
    public void theDeliveriesCardListsTheDeliveries() {
        // tapText finds the card by its shown text.
        startSignedIn("9876543210", 9).tapText("Deliveries");
        assertTrue(phone.top() instanceof DeliveriesActivity);
        assertTrue(phone.texts().contains("[title] Deliveries"));
        assertTrue(phone.texts().contains("[tv_visitor_name] Imran (Swiggy)"));
    }
}
