package app.drawer;

import com.zenrarex.rehwasi.R;

import d.m.b.d0;
import d.m.b.d_2;

/**
 * Sets the drawer to tab 6 and replaces frame_layout with a new MeetingsFragment. The fragment is
 * tagged with its simple class name.
 */
public final class OpenMeetingsRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenMeetingsRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        DrawerActivity drawerActivity = activity;
        drawerActivity.currentTab = 6;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.meetings);
        drawerActivity.onReady();
        MeetingsFragment fragment = new MeetingsFragment();
        final d0 fm = activity.J0();
        final d_2 transaction = new d_2(fm);
        transaction.f(R.id.frame_layout, fragment, MeetingsFragment.class.getSimpleName());
        transaction.j();
    }
}
