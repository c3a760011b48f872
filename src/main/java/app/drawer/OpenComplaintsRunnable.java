/*
 * Switches DrawerActivity to the complaints screen. It sets currentTab to 8, rebuilds the options
 * menu and calls onReady, then replaces frame_layout's content with a new ComplaintsFragment
 * tagged by its simple class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class OpenComplaintsRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenComplaintsRunnable(DrawerActivity drawerActivity) {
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
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, ComplaintsFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, though the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
