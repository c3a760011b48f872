/*
 * Hosts three pages in a non-swipeable ViewPager: dashboard, finance and entry pass. A bottom
 * navigation bar switches between them. Navigation items are added in adapter order (dashboard 0,
 * finance 1, entry pass 2), and BottomTabSelectListener receives this fragment to move the pager.
 * refreshDashboard reaches the dashboard page through the adapter's eagerly created fragment
 * fields.
 */
package app.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.NonSwipeableViewPager;
import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;
import com.zenrarex.rehwasi.ui.users.finances.FinanceFragment;

import app.renvolix.RenvoLixFragment;
import app.ui.base.BaseFragment;

public class HomeFragment extends BaseFragment {

    public AHBottomNavigation bottomNavigation;
    public NonSwipeableViewPager viewPager;
    /**
     * Set in bindViews; refreshDashboard needs it non-null, so it may only be called after the
     * view is bound.
     */
    public HomePagerAdapter pagerAdapter;

    @Override
    public void bindViews(View view) {
        bottomNavigation = view.findViewById(R.id.bottom_navigation);
        viewPager = view.findViewById(R.id.view_pager);

        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorPuertoRico));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.colorSilver));

        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the greatest distance between pages, which is 2 with 3 pages.
        // So from any selected page every other page stays alive and is not recreated on switch.
        viewPager.setOffscreenPageLimit(3);
        // Swiping is off, so the bottom bar is the only way to change pages.
        viewPager.setPagingEnabled(false);

        // The items are created as finance, dashboard, entry pass, but the addItem order below is
        // what sets their indices.
        AHBottomNavigationItem financeItem = new AHBottomNavigationItem(R.string.finance, R.drawable.ic_bag, R.color.colorSilver);
        AHBottomNavigationItem dashboardItem = new AHBottomNavigationItem(R.string.dashboard, R.drawable.ic_dashboard, R.color.colorSilver);
        AHBottomNavigationItem renvoLixItem = new AHBottomNavigationItem(R.string.entry_pass, R.drawable.ic_entry, R.color.colorSilver);

        // This order must match getItem: index 0 dashboard, 1 finance, 2 entry pass.
        bottomNavigation.addItem(dashboardItem);
        bottomNavigation.addItem(financeItem);
        bottomNavigation.addItem(renvoLixItem);

        bottomNavigation.setOnTabSelectedListener(new BottomTabSelectListener(this));
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void refreshDashboard() {
        pagerAdapter.dashboardFragment.refreshDashboard();
    }

    public class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        /**
         * Created with the adapter, and getItem returns these same instances, so other code can
         * call methods on the dashboard page directly.
         */
        public FinanceFragment financeFragment = new FinanceFragment();
        public DashBoardFragment dashboardFragment = new DashBoardFragment();
        public RenvoLixFragment renvoLixFragment = new RenvoLixFragment();

        public HomePagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return dashboardFragment;
                case 1:
                    return financeFragment;
                case 2:
                    return renvoLixFragment;
            }
            // Positions outside 0 to 2 return null; getCount keeps requests within that range.
            return null;
        }

        @Override
        public int getCount() {
            // Must equal both the number of cases in getItem and the number of navigation items.
            return 3;
        }
    }

}
