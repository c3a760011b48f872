/*
 * Switches DrawerActivity to the meetings screen. It sets currentTab to 6, rebuilds the options
 * menu and calls onReady, then replaces frame_layout's content with a new MeetingsFragment tagged
 * by its simple class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class OpenMeetingsRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenMeetingsRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        DrawerActivity drawerActivity = activity;
        // Each drawer runnable sets its own currentTab value: 6 for meetings, 8 for complaints, 2
        // for profile and 3 for visitors.
        drawerActivity.currentTab = 6;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.meetings);
        drawerActivity.onReady();
        MeetingsFragment fragment = new MeetingsFragment();
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, MeetingsFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }
}
