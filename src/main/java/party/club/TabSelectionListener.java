package party.club;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to page 0 or 1 when the tab position is 0 or 1; any other value does nothing.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PartyClubFragment fragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                this.fragment.viewPager.setCurrentItem(0);
                return;
            case 1:
                this.fragment.viewPager.setCurrentItem(1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectionListener(PartyClubFragment fragment) {
        this.fragment = fragment;
    }
}
