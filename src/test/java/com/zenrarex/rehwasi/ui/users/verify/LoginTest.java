/*
 * Drives the app from SplashLaunch through sign-in against the server and checks the screen
 * reached and the saved login_state. In these tests state 1 goes with UserConfirmActivity and
 * state 2 with UserPersonalInfoActivity. A failed sign-in leaves the state at 0, and startSignedIn
 * puts a saved state in place before launch. OTPs are read from the server with otpOf, as the SMS
 * would carry them.
 */
package com.zenrarex.rehwasi.ui.users.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenrarex.rehwasi.AppTest;
import com.zenrarex.rehwasi.ui.base.SplashLaunch;
import com.zenrarex.rehwasi.ui.common.UserConfirmActivity;
import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;

import org.junit.Test;

import java.time.Duration;

/** Launch, login by mobile number and OTP, and the confirm step. */
public class LoginTest extends AppTest {

    private static final String RESIDENT = "9876543210";

    @Test
    public void freshInstallShowsWelcomeAfterTheSplash() {
        phone.launch(SplashLaunch.class);
        assertTrue(phone.top() instanceof WelcomeActivity);
        assertNotNull(phone.find("view_mobile_number"));
    }

    @Test
    public void savedLoginStateResumesOnItsScreen() {
        // A saved state of 1 is enough to resume on the confirm screen without signing in again.
        startSignedIn(RESIDENT, 1);
        assertTrue(phone.top() instanceof UserConfirmActivity);
    }

    @Test
    public void numberThenOtpLogsInAndSavesStateOne() {
        // Typing the number is enough to move on to verification; no button is tapped.
        phone.launch(SplashLaunch.class).type("view_mobile_number", RESIDENT);
        assertTrue(phone.top() instanceof UserVerificationActivity);
        assertTrue(phone.texts().contains("[phone_number] +91 " + RESIDENT));

        phone.type("otp_view", server.society.otpOf(RESIDENT)).tap("btn_verify");

        assertTrue(phone.top() instanceof UserConfirmActivity);
        // getInt falls back to 0 when no state is saved, the same value a failed sign-in leaves.
        assertEquals(1, prefs().getInt("login_state", 0));
        assertTrue(prefs().getString("user_details", "").contains("\"token\""));
        assertTrue(phone.texts().contains("[tv_apartment_number] A-101"));
    }

    @Test
    public void wrongOtpShowsTheErrorAndTheRightOneThenLogsIn() {
        phone.launch(SplashLaunch.class).type("view_mobile_number", RESIDENT);
        String otp = server.society.otpOf(RESIDENT);
        // Chooses a code sure to differ from the real one: 2222 when the real one is 1111,
        // otherwise 1111.
        phone.type("otp_view", otp.equals("1111") ? "2222" : "1111").tap("btn_verify");

        assertTrue(phone.top() instanceof UserVerificationActivity);
        assertEquals("The OTP you entered is not valid", phone.toast());
        assertEquals(0, prefs().getInt("login_state", 0));

        // the right code typed over the wrong one logs in
        phone.type("otp_view", otp).tap("btn_verify");
        assertTrue(phone.top() instanceof UserConfirmActivity);
    }

    @Test
    public void unknownNumberShowsTheServersMessage() {
        phone.launch(SplashLaunch.class).type("view_mobile_number", "9000000001");
        assertTrue(phone.top() instanceof WelcomeActivity);
        assertEquals("This mobile number is not registered with the society", phone.toast());
    }

    @Test
    public void resendAfterTheCountdownIssuesANewOtp() {
        phone.launch(SplashLaunch.class).type("view_mobile_number", RESIDENT);
        String first = server.society.otpOf(RESIDENT);
        // idle advances the phone's clock, so 61 seconds pass without real waiting before resend
        // is tapped.
        phone.idle(Duration.ofSeconds(61)).tap("txt_resent_code");
        assertNotEquals(first, server.society.otpOf(RESIDENT));
        assertTrue(phone.top() instanceof UserVerificationActivity);

        phone.tap("txt_change_phone");
        assertTrue(phone.top() instanceof WelcomeActivity);
    }

    @Test
    public void theDirectNumberSkipsTheOtp() {
        phone.launch(SplashLaunch.class).type("view_mobile_number", "5550100199");
        // This number goes straight to the confirm screen with state 1, the same as after a
        // verified OTP.
        assertTrue(phone.top() instanceof UserConfirmActivity);
        assertEquals(1, prefs().getInt("login_state", 0));
    }

    @Test
    public void confirmingSavesStateTwoAndOpensPersonalInfo() {
        startSignedIn(RESIDENT, 1);
        // startSignedIn with state 1 opens the confirm screen, which shows the saved mobile.
        assertTrue(phone.texts().contains("[tv_mobile] " + RESIDENT));
        phone.tap("bt_correct");
        assertTrue(phone.top() instanceof UserPersonalInfoActivity);
        assertEquals(2, prefs().getInt("login_state", 0));
    }
}
