/*
 * Base activity for screens that have a side navigation drawer. setContentView loads the
 * subclass's layout and then runs initViews, which wires the toolbar, the drawer toggle and a
 * fixed menu list before calling the subclass's initContent. Menu taps come back through
 * onNumberPicked as adapter positions. They are mapped by item id to a navigation action, a new
 * activity, or logout. Five seconds after each resume, a task reads remote config and may show an
 * update dialog that cannot be cancelled. Back closes an open drawer first; otherwise it needs a
 * second press before the default handling runs.
 */
package app.drawer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.BaseItemSelect;
import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.ui.base.SplashLaunch;
import com.zenrarex.rehwasi.ui.users.conversion.ChatWithAdminActivity;
import com.zenrarex.rehwasi.ui.users.logs.HelperLogsActivity;
import com.zenrarex.rehwasi.ui.users.parking.WrongParkingActivity;

import app.session.ContextHolder;
import app.session.IntListener;
import app.session.Navigator;
import app.session.SessionManager;
import app.helpers.AppUtils;
import app.ui.base.BaseActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Objects;

public abstract class DrawerActivity extends BaseActivity implements IntListener, ContextHolder.Callback {
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerCallback drawerCallback;
    public HomeData homeData;
    public int currentTab = 1;
    public TextView headTitle, tailTitle;
    public ImageView societyImage;
    public RecyclerView drawerOptions;
    public ArrayList<BaseItemSelect> drawerItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because setContentView is overridden to call initViews, the subclass layout must contain
        // the drawer, the drawer_options list and the toolbar ids.
        setContentView(getLayoutResId());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    public abstract int getLayoutResId();

    public void initViews() {
        // A failure while setting up the toolbar or titles is swallowed, and the drawer setup
        // below still runs.
        try {
            toolbar = findViewById(R.id.toolbar);
            headTitle = findViewById(R.id.tv_head_title);
            tailTitle = findViewById(R.id.tv_tail_title);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                if (SessionManager.getInstance().personalInfo != null) {
                    String s = SessionManager.getInstance().personalInfo.getFloorId();
                    // The floor id fills the txt_flat_id format; a null id becomes an empty string
                    // rather than "null".
                    headTitle.setText(getString(R.string.txt_flat_id, s == null ? "" : s));
                }
                tailTitle.setText(AppUtils.formatTimestamp(AppUtils.currentTimeSeconds(), 12));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        societyImage = findViewById(R.id.society_image);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerOptions = findViewById(R.id.drawer_options);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // register the toggle in the drawer's listener list
        DrawerLayout layout = drawerLayout;
        Objects.requireNonNull(layout);
        layout.addDrawerListener(drawerToggle);
        // Ids don't follow the display order: for example, position 4 holds id 12, which opens
        // HelperLogsActivity. onNumberPicked switches on the id, so items can be reordered as long
        // as their ids stay the same.
        drawerItems = new ArrayList<>();
        drawerItems.add(new BaseItemSelect(1, getString(R.string.home)));
        drawerItems.add(new BaseItemSelect(2, getString(R.string.my_profile)));
        drawerItems.add(new BaseItemSelect(3, getString(R.string.my_visitors)));
        drawerItems.add(new BaseItemSelect(4, getString(R.string.gym_club_prive)));
        drawerItems.add(new BaseItemSelect(12, getString(R.string.title_helper_log)));
        drawerItems.add(new BaseItemSelect(11, getString(R.string.chat_admin)));
        drawerItems.add(new BaseItemSelect(5, getString(R.string.announcements)));
        drawerItems.add(new BaseItemSelect(13, getString(R.string.wrong_parkings)));
        drawerItems.add(new BaseItemSelect(7, getString(R.string.party_clue_prive)));
        drawerItems.add(new BaseItemSelect(8, getString(R.string.my_complaints)));
        drawerItems.add(new BaseItemSelect(9, getString(R.string.app_feedback)));
        drawerItems.add(new BaseItemSelect(6, getString(R.string.meetings)));
        drawerItems.add(new BaseItemSelect(10, getString(R.string.logout)));
        // The activity is passed as the IntListener, so a tap on a row calls onNumberPicked with
        // that row's position.
        RecyclerView.Adapter adapter = new DrawerMenuAdapter(this, drawerItems, this);
        drawerOptions.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // initContent runs last, so subclasses can rely on the toolbar, the drawer and the menu
        // already being set up.
        initContent();
    }

    public abstract int getCurrentItemId();

    public abstract void initContent();

    /**
     * These actions are public and not final, so a subclass can replace one before a menu tap runs
     * it.
     */
    public Runnable homeAction = new OpenHomeTask(this);

    public Runnable profileAction = new OpenProfileRunnable(this);
    public Runnable visitorsAction = new OpenVisitorsRunnable(this);
    public Runnable gymAction = new OpenAccessTabsTask(this);
    public Runnable announcementsAction = new OpenAnnouncementsTask(this);
    public Runnable meetingsAction = new OpenMeetingsRunnable(this);
    public Runnable partyClubAction = new OpenPartyClubTask(this);
    public Runnable complaintsAction = new OpenComplaintsRunnable(this);
    public Runnable feedbackAction = new OpenFeedbackTask(this);


    @Override
    public void onNumberPicked(int position) {
        drawerLayout.closeDrawers();
        try {
            // Tapping the item for the current screen only closes the drawer; for example, a
            // screen whose getCurrentItemId is 8 ignores "My complaints".
            if (Integer.parseInt(String.valueOf(drawerItems.get(position).getId())) == getCurrentItemId())
                return;
            Intent intent;
            switch (drawerItems.get(position).getId()) {
                case 1:
                    homeAction.run();
                    // new Handler() binds to the main looper here, so DashboardUpdateTask runs on
                    // the UI thread 300 ms after the home action.
                    new Handler().postDelayed(new DashboardUpdateTask(this), 300);
                    break;
                case 2:
                    profileAction.run();
                    break;
                case 3:
                    visitorsAction.run();
                    break;
                case 4:
                    gymAction.run();
                    break;
                case 5:
                    announcementsAction.run();
                    break;
                case 6:
                    meetingsAction.run();
                    break;
                case 7:
                    partyClubAction.run();
                    break;
                case 8:
                    complaintsAction.run();
                    break;
                case 9:
                    feedbackAction.run();
                    break;
                case 10: {
                    Objects.requireNonNull(SessionManager.getInstance());
                    // Logout empties the whole "user_data" preferences file before going back to
                    // SplashLaunch.
                    SharedPreferences.Editor editor = getSharedPreferences("user_data", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.apply();
                    editor.commit();
                    Navigator.getInstance().startActivityWithTransition(this, SplashLaunch.class, 1, null, null, true);
                    break;
                }
                case 11:
                    intent = new Intent(this, ChatWithAdminActivity.class);
                    startActivity(intent);
                    break;
                case 12:
                    intent = new Intent(this, HelperLogsActivity.class);
                    startActivity(intent);
                    break;
                case 13:
                    intent = new Intent(this, WrongParkingActivity.class);
                    startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // This runs 5000 ms after every post-resume, so the version check repeats each time the
        // screen comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawerActivity activity = DrawerActivity.this;
                // The activity is both the context and the listener, which is why the callback
                // below can be cast back to DrawerActivity.
                ContextHolder contextHolder = new ContextHolder(activity, activity);
                // apply the remote config settings, then compare the required version with the installed one
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                // The settings are applied asynchronously; the values read right after come from
                // the config that is currently active. If no value is set, the booleans read as
                // false and the strings as empty.
                remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
                if (remoteConfig.getBoolean("force_update_required")) {
                    String requiredVersion = remoteConfig.getString("force_update_current_version");
                    String installedVersion = "";
                    try {
                        installedVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        // Letters and hyphens are removed before comparing, so "2.3.1-beta"
                        // becomes "2.3.1".
                        installedVersion = installedVersion.replaceAll("[a-zA-Z]|-", "");
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e(ContextHolder.TAG, e.getMessage());
                    }
                    String storeUrl = remoteConfig.getString("force_update_store_url");
                    boolean softUpdate = remoteConfig.getBoolean("force_update_soft");
                    // This is exact string equality, so an installed version that is older or
                    // newer than the required one triggers the dialog. For example, "2.3.1"
                    // against "2.3.1" shows nothing.
                    if (!TextUtils.equals(requiredVersion, installedVersion)) {
                        ContextHolder.Callback callback = contextHolder.listener;
                        if (callback != null) {
                            DrawerActivity target = (DrawerActivity) callback;
                            // updateDialog stays set once it is built, so later resumes of the
                            // same activity don't stack a second dialog.
                            if (!target.isFinishing() && target.updateDialog == null) {
                                (target.updateDialog = new AlertDialog.Builder(target)).setCancelable(false)
                                        .setTitle(R.string.new_version_available)
                                        .setMessage(R.string.update_application)
                                        .setPositiveButton(R.string.update, new OpenStoreClickListener(target, storeUrl))
                                        .setNegativeButton(R.string.no_thanks, new ForceUpdateClickListener(target, softUpdate))
                                        .create();
                                target.updateDialog.show();
                            }
                        }
                    }
                }
            }
        }, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the drawer on pause means the screen doesn't come back with the drawer already
        // open.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle's indicator has to be resynced with the drawer's state after a configuration
        // change.
        drawerToggle.syncState();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the activity's state is restored, so the toggle matches a drawer
        // that was reopened from saved state.
        drawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            int fragments = getSupportFragmentManager().getBackStackEntryCount();
            // The two-press exit applies only when there are no fragment back-stack entries;
            // otherwise back pops a fragment at once.
            if (!exitPending && (fragments == 0)) {
                exitPending = true;
                showToast("Please click BACK again to exit");
                // A second press while exitPending is still true falls through to
                // super.onBackPressed; ClearFlagRunnable is posted to run 2000 ms later.
                new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
            } else
                super.onBackPressed(); // default back handling
        } else drawerLayout.closeDrawer(Gravity.START);
    }

    public boolean exitPending;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionBarDrawerToggle toggle = drawerToggle;
        Objects.requireNonNull(toggle);
        // When the toggle consumes the click, it handles the home button; the explicit openDrawer
        // call below is a fallback for when it doesn't.
        boolean handled = toggle.onOptionsItemSelected(item);
        if (handled)
            return true;
        if (item.getItemId() == android.R.id.home) drawerLayout.openDrawer(Gravity.START);
        return super.onOptionsItemSelected(item);
    }


    public interface DrawerCallback {
    }


    public final void onReady() {

    }

    /**
     * Holds the builder rather than the dialog; null means no update dialog has been built for
     * this activity yet.
     */
    public AlertDialog.Builder updateDialog;

}
