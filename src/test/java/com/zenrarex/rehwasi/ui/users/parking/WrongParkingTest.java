/*
 * Drives the wrong-parking flow through the app's screens against the server. A report sent from
 * the home screen is checked in the server's stored list, then found in the reports list and its
 * details. A second tab lists every resident's reports and reloads on a pull.
 */
package com.zenrarex.rehwasi.ui.users.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zenrarex.rehwasi.AppTest;

import org.junit.Test;

import java.io.IOException;

import app.drawer.NewsPagesTest;
import app.notifications.ui.NotificationsTest;
import stub.device.Picker;

/** Reporting a wrong parking from home, and the reports' pages. */
public class WrongParkingTest extends AppTest {

    @Test
    public void aReportFromHomeIsListedAndOpensItsDetails() throws IOException {
        // With only the vehicle number filled, sending is refused, and the toast names the
        // location as the missing field.
        startSignedIn("9876543210", 9).tap("btn_wrong_parking").type("et_vehicle_number", "KA01AB1234").tap("btn_send_notification");
        assertEquals("Please enter the location", phone.toast());

        // The photo comes back through the picker's answer, as the result an image picker would
        // return for the image field.
        phone.type("et_vehicle_location", "Gate 1").tap("et_vehicle_image")
                .answer(Activity.RESULT_OK, Picker.result(NewsPagesTest.photo())).tap("btn_send_notification");
        assertEquals("Wrong parking reported", phone.toast());
        // Index 2 is where the new report is expected in the server's stored list.
        JsonObject report = server.society.list("parking_reports").get(2).getAsJsonObject();
        // The stored image is a URL under the server's uploads path, so the app uploaded the photo
        // and sent its address.
        assertTrue(report.get("image").getAsString().startsWith(server.baseUrl() + "uploads/"));

        phone.tap("drawer_options", 7);
        assertTrue(phone.top() instanceof WrongParkingActivity);
        assertTrue(phone.texts().contains("[number] KA01AB1234"));
        assertTrue(phone.texts().contains("[number] MH12XY9876"));
        // Row 0 is the report just sent, as the details checked next show.
        phone.tap("base_recycler", 0);
        assertTrue(phone.texts().contains("[parking_number] KA01AB1234"));
        assertTrue(phone.texts().contains("[parking_location] Gate 1"));
        phone.tap("btn_close");
        assertFalse(phone.texts().contains("[parking_location] Gate 1"));
    }

    @Test
    public void theSecondPageHasAllReportsAndPullingReloadsIt() throws ReflectiveOperationException {
        startSignedIn("9876543210", 9).tap("drawer_options", 7).tapText("All reports");
        assertTrue(phone.texts().contains("[number] DL3CAB1234")); // another resident's
        JsonObject report = new JsonObject();
        report.addProperty("number", "UP16ZZ0001");
        report.addProperty("location", "Ramp");
        report.addProperty("user", 3);
        report.addProperty("createdAt", 1765990000000L);
        // Added straight to the server's stored list, so only a fresh load can show it.
        server.society.list("parking_reports").add(report);

        NotificationsTest.pull(phone, "swipe_refresh");
        assertTrue(phone.texts().contains("[number] UP16ZZ0001"));
    }
}
