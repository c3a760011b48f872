package com.zenrarex.rehwasi.ui.users;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.ui.users.requests.PendingRequestsActivity;

import app.dialogs.ShowMoreDialog;
import app.drawer.DrawerActivity;
import app.drawer.EmergencyDialogClickListener;
import app.drawer.HomeDataCallback;
import app.drawer.ParkingRaiseDialogClickListener;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.notifications.ui.NotificationsFragment;
import app.session.SessionManager;

import java.util.Observable;
import java.util.Observer;

/**
 * The resident's home: a drawer screen whose frame starts on HomeFragment. Its header shows the
 * society image, the total dues, the current plan and the pending-request count, with the
 * emergency and wrong-parking buttons. The header is filled from get-home-data by
 * HomeDataCallback, which is requested on every resume.
 */
public class HomeActivity extends DrawerActivity implements ShowMoreDialog.ShowMoreHost {

    public MagicText totalDuesText;
    public MagicText requestsText;
    public TextView displayTextView;
    public ImageView homeImageView;
    public TextView badgeView;
    public int requestCount;
    public ShowMoreDialog showMoreDialog;

    /**
     * The badge beside the request count. update(null, visible) shows or hides it.
     */
    public final Observer requestsBadge = new Observer() {
        @Override
        public void update(Observable observable, Object visible) {
            badgeView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    /**
     * The drawer entry of the page shown in the frame, so only picking that same entry is ignored.
     */
    @Override
    public int getCurrentItemId() {
        return currentTab;
    }

    @Override
    public void initContent() {
        totalDuesText = findViewById(R.id.total_dues);
        requestsText = findViewById(R.id.requests_text);
        displayTextView = findViewById(R.id.display_text);
        homeImageView = findViewById(R.id.home_image);
        badgeView = findViewById(R.id.requests_badge);
        findViewById(R.id.btn_emergency).setOnClickListener(new EmergencyDialogClickListener(this));
        findViewById(R.id.btn_wrong_parking).setOnClickListener(new ParkingRaiseDialogClickListener(this));
        homeAction.run();
        // Opened from a visitor-request notification: go straight to the pending requests.
        if (getIntent() != null && getIntent().hasExtra("requestId")) {
            startActivity(new Intent(this, PendingRequestsActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHomeData();
    }

    public void loadHomeData() {
        showProgress();
        UserRepository repository = UserRepository.getInstance(new HomeDataCallback(this), SessionManager.accessToken);
        ApiClient.getClient(repository.token).apiService.getHomeData().enqueue(new ItemCallback(repository));
    }

    /**
     * Shows the request count on the badge; no pending request hides it.
     */
    public void refreshRequestBadge() {
        badgeView.setText(String.valueOf(requestCount));
        badgeView.setVisibility(requestCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the user to look at the pending requests. One prompt at a time; none once the state is
     * saved.
     */
    public void showPendingRequests() {
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
        if (showMoreDialog != null && showMoreDialog.isAdded()) return;
        showMoreDialog = new ShowMoreDialog();
        showMoreDialog.showMoreHost = this;
        showMoreDialog.show(getSupportFragmentManager(), ShowMoreDialog.class.getSimpleName());
    }

    /** The toolbar's action: the notifications the society sent (menu_home). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /** The notifications action shows NotificationsFragment in the frame, as the drawer shows its pages. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_notifications) {
            return super.onOptionsItemSelected(item);
        }
        // no drawer entry stands for this page, so every entry opens its own again
        currentTab = 0;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, new NotificationsFragment(), NotificationsFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        return true;
    }
}
