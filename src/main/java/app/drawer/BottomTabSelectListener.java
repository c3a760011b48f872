/*
 * Bottom navigation handler for HomeFragment. Each tab position is used directly as the view pager
 * page index, and the first tab also refreshes the dashboard.
 */
package app.drawer;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class BottomTabSelectListener implements AHBottomNavigation.OnTabSelectedListener {
    public final HomeFragment fragment;

    public BottomTabSelectListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final boolean onTabSelected(int position, boolean wasSelected) {
        HomeFragment homeFragment = fragment;
        if (position == 0) {
            homeFragment.refreshDashboard();
        }
        homeFragment.viewPager.setCurrentItem(position);
        return true;
    }
}
