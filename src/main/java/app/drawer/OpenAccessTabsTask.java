/*
 * Switches the drawer activity's content to the access tabs screen. It records 4 as currentTab and
 * calls invalidateOptionsMenu so the options menu is recreated. It then calls onReady and replaces
 * frame_layout with a new AccessTabsFragment, tagged with that fragment's class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

import app.selretor.fragments.AccessTabsFragment;

public final class OpenAccessTabsTask implements Runnable {
    public final DrawerActivity activity;

    public OpenAccessTabsTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 4;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.my_visitors);
        drawerActivity.onReady();
        AccessTabsFragment accessTabsFragment = new AccessTabsFragment();
        androidx.fragment.app.FragmentManager fragmentManager = drawerActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, accessTabsFragment, AccessTabsFragment.class.getSimpleName());
        // commitAllowingStateLoss commits even after the activity state is saved, though the
        // change can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
