/*
 * Copies counts from the activity's cached HomeData into the three dashboard cards and posts the
 * maintenance plan as a TextEvent. HomeDataCallback schedules it 300 ms after it stores homeData.
 * It does nothing when drawerCallback or homeData is null.
 */
package app.drawer;

import com.zenrarex.rehwasi.data.models.HomeData;
import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

import app.events.TextEvent;
import app.helpers.AppUtils;

public final class DashboardUpdateTask implements Runnable {
    public final DrawerActivity activity;

    public DashboardUpdateTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        DrawerActivity.DrawerCallback drawerCallback = drawerActivity.drawerCallback;
        if (drawerCallback != null) {
            HomeData homeData = drawerActivity.homeData;
            // This cast is outside the try block. If drawerCallback is any type other than
            // DashBoardFragment, it throws ClassCastException.
            DashBoardFragment dashBoardFragment = (DashBoardFragment) drawerCallback;
            if (homeData != null) {
                try {
                    dashBoardFragment.cardDeliverySubtitle.setText(homeData.getDeliveryCount());
                    dashBoardFragment.cardVisitorSubtitle.setText(homeData.getGuestCount());
                    dashBoardFragment.cardComplaintsSubtitle.setText(homeData.getComplaints());
                    String maintenancePlan = homeData.getMaintenancePlan();
                    // The plan reaches its receivers as an event through AppUtils.postEvent
                    // instead of being set on a view here.
                    AppUtils.postEvent(new TextEvent(maintenancePlan));
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
    }
}
