/*
 * Reloads the list for the current pager page on swipe-to-refresh: page 0 reloads the user's
 * reported parking, and any other page reloads all reported parking.
 */
package parking.reported;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrarex.rehwasi.ui.users.parking.WrongParkingActivity;

public class WrongParkingRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    public final WrongParkingActivity activity;

    @Override
    public void onRefresh() {
        if (this.activity.viewPager.getCurrentItem() == 0) {
            this.activity.presenter.loadUserReportedParking();
        } else {
            this.activity.presenter.loadAllReportedParking();
        }
    }

    public WrongParkingRefreshListener(WrongParkingActivity activity) {
        this.activity = activity;
    }
}
