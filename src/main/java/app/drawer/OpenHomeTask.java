/*
 * Switches the drawer activity's content back to home. It sets currentTab to 1 and recreates the
 * options menu. After calling onReady, it replaces frame_layout with a new HomeFragment tagged
 * with its class name.
 */
package app.drawer;

import com.zenrarex.rehwasi.R;

public final class OpenHomeTask implements Runnable {
    public final DrawerActivity activity;

    public OpenHomeTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 1;
        drawerActivity.invalidateOptionsMenu();
        drawerActivity.getString(R.string.profile);
        drawerActivity.onReady();
        // A fresh HomeFragment also builds fresh dashboard, finance and entry pass pages through
        // its adapter.
        HomeFragment homeFragment = new HomeFragment();
        androidx.fragment.app.FragmentManager fragmentManager = drawerActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, homeFragment, HomeFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
