package party.club;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to page 0 or 1 when tab.d is 0 or 1; any other value does nothing.
 */
public class TabSelectionListener implements TabLayout.c_2 {
    public final PartyClubFragment fragment;

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        switch (tab.d) {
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
    public void b(TabLayout.f_2 tab) {
    }

    public TabSelectionListener(PartyClubFragment fragment) {
        this.fragment = fragment;
    }
}
