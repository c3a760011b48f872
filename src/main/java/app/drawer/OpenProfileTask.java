package app.drawer;

import com.zenrarex.rehwasi.R;

/**
 * Sets tab 1 and builds a new HomeFragment for R.id.frame_layout, tagged with its class simple
 * name.
 */
public final class OpenProfileTask implements Runnable {
    public final DrawerActivity activity;

    public OpenProfileTask(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public final void run() {
        DrawerActivity drawerActivity = this.activity;
        drawerActivity.currentTab = 1;
        drawerActivity.invalidateOptionsMenu();
        // The profile title string is fetched and then discarded.
        drawerActivity.getString(R.string.profile);
        drawerActivity.onReady();
        HomeFragment homeFragment = new HomeFragment();
        d.m.b.d0 fragmentManager = drawerActivity.J0();
        d.m.b.d_2 fragmentTransaction = new d.m.b.d_2(fragmentManager);
        fragmentTransaction.f(R.id.frame_layout, homeFragment, HomeFragment.class.getSimpleName());
        fragmentTransaction.j();
    }
}
