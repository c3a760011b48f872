package app.drawer;

import com.zenrarex.rehwasi.R;

import d.m.b.d0;
import d.m.b.d_2;

/**
 * Sets the drawer to tab 8 and replaces frame_layout with a new ComplaintsFragment. The fragment
 * is tagged with its simple class name.
 */
public final class OpenGuestsRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenGuestsRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        DrawerActivity drawerActivity = activity;
        drawerActivity.currentTab = 8;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.my_visitors);
        drawerActivity.onReady();
        ComplaintsFragment fragment = new  ComplaintsFragment();
        final d0 fm = activity.J0();
        final d_2 transaction = new d_2(fm);
        transaction.f(R.id.frame_layout, fragment, ComplaintsFragment.class.getSimpleName());
        transaction.j();
    }
}
