/*
 * Switches the drawer activity's content to announcements. It sets currentTab to 5 and recreates
 * the options menu. After calling onReady, it replaces frame_layout with a new
 * AnnouncementsFragment tagged with its simple class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

public final class OpenAnnouncementsTask implements Runnable {
    public final DrawerActivity activity;

    public OpenAnnouncementsTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 5;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.announcements);
        drawerActivity.onReady();
        AnnouncementsFragment announcementsFragment = new AnnouncementsFragment();
        androidx.fragment.app.FragmentManager fragmentManager = drawerActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, announcementsFragment, AnnouncementsFragment.class.getSimpleName());
        // commitAllowingStateLoss does not throw when state is already saved, so the switch can
        // run from delayed callbacks.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
