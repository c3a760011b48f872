package app.drawer;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ProfileFragment owner;

    public TabSelectionListener(ProfileFragment profileFragment) {
        owner = profileFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position serves as both the pager index and the switch key, so the tab order
        // must match the pager's pages.
        owner.viewPager.setCurrentItem(tab.getPosition());
        // Refresh the page of the selected tab if it is already attached
        switch (tab.getPosition()) {
            case 0:
                if (owner.pagerAdapter.detailsFragment.isAdded())
                    owner.pagerAdapter.detailsFragment.loadProfile();
                break;
            case 1:
                if (owner.pagerAdapter.familyFragment.isAdded())
                    owner.pagerAdapter.familyFragment.loadMembers();
                break;
            case 2:
                if (owner.pagerAdapter.vehiclesFragment.isAdded())
                    owner.pagerAdapter.vehiclesFragment.loadVehicles();
                break;
            case 3:
                if (owner.pagerAdapter.helpersFragment.isAdded())
                    owner.pagerAdapter.helpersFragment.loadHelpers();
                break;
            // There is no case for 4; selecting that tab moves the pager without a refresh.
            case 5:
                if (owner.pagerAdapter.petsFragment.isAdded())
                    owner.pagerAdapter.petsFragment.loadPets();
                break;
        }
    }

    /**
     * The other two tab callbacks are left empty.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
