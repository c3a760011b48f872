/*
 * Holds the current user session. User info, personal info and the login state are written to the
 * private "user_data" preferences, as JSON strings or an int. The access token lives only in a
 * static field, and only saveUserInfo creates it, so it stays null until that call.
 * getPersonalInfo reads back the JSON that savePersonalInfo writes under "user_personal_info" and
 * caches it in personalInfo.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenrarex.rehwasi.data.models.AccessToken;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.models.PopStates;
import com.zenrarex.rehwasi.data.models.UserInfo;

import lib.util.common.LoginStates;

/**
 * manages the user session
 * persists & retrieves user data and keeps the access token in memory
 */
public class SessionManager {

    /**
     * The shared instance and the token are static, so they outlive any single caller.
     * getInstance creates the instance on first call.
     */
    public static SessionManager instance;
    /**
     * Created on the first saveUserInfo with scheme "Bearer", then updated in place on later
     * calls.
     */
    public static AccessToken accessToken;
    public UserInfo userInfo;
    public PersonalInfo personalInfo;
    public PopStates popStates;


    public SessionManager() {
        // Once an instance is stored, direct construction throws; obtain it through getInstance.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get Single Instance");//singleton pattern, accessed anywhere from the app
        }
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }


    /**
     * Updates the in-memory user and token before writing. Because apply() persists
     * asynchronously, readers of these fields see the new values at once, even before the disk
     * write finishes.
     */
    public void saveUserInfo(Context context, UserInfo user) {
        this.userInfo = user;
        String token = user.getUserToken();
        if (accessToken == null) accessToken = new AccessToken("Bearer", token);
        else accessToken.setToken(token);
        SharedPreferences sharedPref = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        editor.putString("user_details", json);
        editor.apply();
    }

    /**
     * Written to the same "user_data" file as the user records.
     */
    public void saveLoginState(Context context, int state) {
        SharedPreferences sharedPref = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stores the value LoginStates.storedValue maps the state to.
        editor.putInt("login_state", LoginStates.storedValue(state));
        editor.apply();
    }


    /**
     * Parses the stored JSON and also caches it in personalInfo. It returns null when the key is
     * absent, the JSON parses to null, or parsing throws; in those cases personalInfo keeps its
     * earlier value.
     */
    public PersonalInfo getPersonalInfo(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            String personalString = sharedPreferences.getString("user_personal_info", null);
            if (personalString != null) {
                Gson gson = new Gson();
                PersonalInfo userInfo = gson.fromJson(personalString, PersonalInfo.class);
                if (userInfo != null) {
                    personalInfo = userInfo;
                    return personalInfo;
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Replaces both the field and the stored JSON. A later getPersonalInfo returns a new object
     * parsed from that JSON.
     */
    public void savePersonalInfo(Context context, PersonalInfo user) {
        this.personalInfo = user;
        SharedPreferences sharedPref = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        editor.putString("user_personal_info", json);
        editor.apply();
    }


}
