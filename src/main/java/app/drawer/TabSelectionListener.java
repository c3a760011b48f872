package app.drawer;

import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.c_2 {
    public final ProfileFragment owner;

    public TabSelectionListener(ProfileFragment profileFragment) {
        owner = profileFragment;
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // The tab's d value serves as both the pager index and the switch key, so the tab order
        // must match the pager's pages.
        owner.viewPager.setCurrentItem(tab.d);
        // Refresh the page of the selected tab if it is already attached
        switch (tab.d) {
            case 0:
                if (owner.pagerAdapter.firstPage.N0())
                    owner.pagerAdapter.firstPage.refresh();
                break;
            case 1:
                if (owner.pagerAdapter.secondPage.N0())
                    owner.pagerAdapter.secondPage.refresh();
                break;
            case 2:
                if (owner.pagerAdapter.thirdPage.N0())
                    owner.pagerAdapter.thirdPage.refresh();
                break;
            case 3:
                if (owner.pagerAdapter.fourthPage.N0())
                    owner.pagerAdapter.fourthPage.refresh();
                break;
            // There is no case for 4; selecting that tab moves the pager without a refresh.
            case 5:
                if (owner.pagerAdapter.sixthPage.N0())
                    owner.pagerAdapter.sixthPage.refresh();
                break;
        }
    }

    /**
     * The other two tab callbacks are left empty.
     */
    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }
}
