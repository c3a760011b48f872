package app.drawer;

import com.zenrarex.rehwasi.R;

/**
 * Sets tab 9 and builds a new FeedbackFragment for R.id.frame_layout, tagged with its class simple
 * name.
 */
public final class OpenFeedbackTask implements Runnable {
    public final DrawerActivity activity;

    public OpenFeedbackTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 9;
        drawerActivity.invalidateOptionsMenu();
        // The feedback title string is fetched and then discarded.
        drawerActivity.getString(R.string.app_feedback);
        drawerActivity.onReady();
        FeedbackFragment parkingFragment = new FeedbackFragment();
        d.m.b.d0 fragmentManager = drawerActivity.J0();
        d.m.b.d_2 fragmentTransaction = new d.m.b.d_2(fragmentManager);
        fragmentTransaction.f(R.id.frame_layout, parkingFragment, FeedbackFragment.class.getSimpleName());
        fragmentTransaction.j();
    }
}
