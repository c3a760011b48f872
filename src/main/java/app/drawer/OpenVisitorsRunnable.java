/*
 * Switches DrawerActivity to the visitors screen. It sets currentTab to 3, rebuilds the options
 * menu and calls onReady, then replaces frame_layout's content with a new MyVisitorFragment tagged
 * by its simple class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.visitors.MyVisitorFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class OpenVisitorsRunnable implements Runnable {
    public final DrawerActivity activity;

    public OpenVisitorsRunnable(DrawerActivity drawerActivity) {
        activity = drawerActivity;
    }
    @Override
    public final void run() {
        DrawerActivity drawerActivity = activity;
        drawerActivity.currentTab = 3;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.my_visitors);
        drawerActivity.onReady();
        MyVisitorFragment fragment = new  MyVisitorFragment();
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        // The tag is MyVisitorFragment's simple class name, so findFragmentByTag with that name
        // returns this instance while it is attached.
        transaction.replace(R.id.frame_layout, fragment, MyVisitorFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }
}
