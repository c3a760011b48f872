/*
 * Switches DrawerActivity to the profile screen. It sets currentTab to 2, rebuilds the options
 * menu and calls onReady, then replaces frame_layout's content with a new ProfileFragment tagged
 * by its simple class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class OpenProfileRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenProfileRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        DrawerActivity drawerActivity = activity;
        drawerActivity.currentTab = 2;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.profile);
        drawerActivity.onReady();
        // A fresh ProfileFragment is made on every run, so its tabs and pager are built again 100
        // ms after its view is created.
        ProfileFragment fragment = new  ProfileFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, ProfileFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }
}
