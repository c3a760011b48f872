/*
 * Entry screen that restores the saved session and then routes the user. It reads "login_state"
 * and the JSON "user_details" from the "user_data" preferences, puts the user and a Bearer token
 * on SessionManager, and asks SessionManager for personal info. An intent carrying "requestId"
 * goes straight to HomeActivity. Otherwise, after one second, the stored login state picks one of
 * ten screens and the splash finishes. onDestroy removes the pending navigation.
 */
package com.zenrarex.rehwasi.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AccessToken;
import com.zenrarex.rehwasi.data.models.UserInfo;
import com.zenrarex.rehwasi.ui.common.AddHelperWithDoc;
import com.zenrarex.rehwasi.ui.common.AddPetsActivity;
import com.zenrarex.rehwasi.ui.common.CheckAddedFamilyMemberActivity;
import com.zenrarex.rehwasi.ui.common.UserAddVehicleActivity;
import com.zenrarex.rehwasi.ui.common.UserConfirmActivity;
import com.zenrarex.rehwasi.ui.common.UserDocumentsActivity;
import com.zenrarex.rehwasi.ui.common.UserPersonalInfoActivity;
import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;
import com.zenrarex.rehwasi.ui.users.HomeActivity;
import com.zenrarex.rehwasi.ui.users.verify.WelcomeActivity;

import androidx.fragment.app.FragmentActivity;

import app.session.SessionManager;

import java.util.Objects;

public class SplashLaunch extends FragmentActivity {

    /**
     * Values 0 to 9 each select a screen in navigateRunnable. A failed preference read sets 12,
     * which, like any other value outside 0 to 9, matches no case, so no screen is started and the
     * splash stays open.
     */
    public int loginState;
    /**
     * Stays null when the requestId path returns early, which is why onDestroy checks it.
     */
    public Handler handler;
    public Runnable navigateRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_launch);

        Objects.requireNonNull(SessionManager.getInstance());
        int savedLoginState;
        try {
            // Defaults to 0, the WelcomeActivity route, when no state was saved.
            savedLoginState = getSharedPreferences("user_data", 0).getInt("login_state", 0);
        } catch (Exception e) {
            e.getMessage();
            savedLoginState = 12;
        }
        this.loginState = savedLoginState;

        SessionManager sessionManager = SessionManager.getInstance();
        Objects.requireNonNull(sessionManager);
        // Restore the stored user and its bearer token
        try {
            String userDetails = getSharedPreferences("user_data", 0).getString("user_details", null);
            if (userDetails != null) {
                // Malformed JSON throws, and the catch below leaves the session unchanged.
                UserInfo userInfo = new Gson().fromJson(userDetails, UserInfo.class);
                if (userInfo != null) {
                    String token = userInfo.getUserToken();
                    // An existing static token is updated in place, so any holder of that object
                    // sees the new value; otherwise a new Bearer token is created.
                    AccessToken accessToken = SessionManager.accessToken;
                    if (accessToken == null) {
                        SessionManager.accessToken = new AccessToken("Bearer", token);
                    } else {
                        accessToken.setToken(token);
                    }
                    sessionManager.userInfo = userInfo;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Runs before either navigation path below.
        SessionManager.getInstance().getPersonalInfo(SplashLaunch.this);

        // On this path HomeActivity starts at once with the request id, and the splash does not
        // finish itself.
        if (getIntent() != null && getIntent().hasExtra("requestId")) {
            startActivity(new Intent(SplashLaunch.this, HomeActivity.class).putExtra("requestId", getIntent().getStringExtra("requestId")));
            return;
        }

        handler = new Handler();
        navigateRunnable = new Runnable() {
            public void run() {
                Class<?> className = null;
                // For example, a saved login_state of 4 opens UserDocumentsActivity, and 9 opens
                // HomeActivity.
                switch (loginState) {
                    case 0:
                        className = WelcomeActivity.class;
                        break;
                    case 1:
                        className = UserConfirmActivity.class;
                        break;
                    case 2:
                        className = UserPersonalInfoActivity.class;
                        break;
                    case 3:
                        className = UserProfessionalInfoActivity.class;
                        break;
                    case 4:
                        className = UserDocumentsActivity.class;
                        break;
                    case 5:
                        className = UserAddVehicleActivity.class;
                        break;
                    case 6:
                        className = CheckAddedFamilyMemberActivity.class;
                        break;
                    case 7:
                        className = AddHelperWithDoc.class;
                        break;
                    case 8:
                        className = AddPetsActivity.class;
                        break;
                    case 9:
                        className = HomeActivity.class;
                        break;
                }
                if (className != null) {
                    startActivity(new Intent(SplashLaunch.this, className));
                    // Finishing removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    SplashLaunch.this.finish();
                }
            }
        };
        // The Handler was created on the main thread in onCreate, so the runnable runs there one
        // second later.
        handler.postDelayed(navigateRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Stops a still-pending runnable from starting a screen after this activity is
            // destroyed.
            handler.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }
}
