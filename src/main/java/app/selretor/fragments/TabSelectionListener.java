/*
 * Drives AccessTabsFragment when a tab is chosen. It moves the pager to the tab's index, reloads
 * that page if it is attached and relabels the shared button. Tab 0 gets the booking label and
 * tabs 1 to 3 get the report label. That label is what the fragment's click handler compares to
 * pick its action. Unselect and reselect do nothing, so tapping the current tab again does not
 * reload it.
 */
package app.selretor.fragments;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final AccessTabsFragment owner;

    public TabSelectionListener(AccessTabsFragment gymAccessFragment) {
        owner = gymAccessFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map one-to-one to pager pages, matching the title order in
        // AccessTabsFragment.bindViews.
        switch (tab.getPosition()) {

            case 1:
                owner.viewPager.setCurrentItem(1);
                // isAdded guards the reload, because the page may not be attached yet.
                if (owner.pagerAdapter.allAccessFragment.isAdded()) {
                    owner.pagerAdapter.allAccessFragment.loadSelreTor();
                }
                owner.reportButton.setText(R.string.want_to_report_something_unusual);
                break;
            case 2:
                owner.viewPager.setCurrentItem(2);
                if (owner.pagerAdapter.myAccessFragment.isAdded()) {
                    owner.pagerAdapter.myAccessFragment.loadSelreTor();
                }
                owner.reportButton.setText(R.string.want_to_report_something_unusual);
                break;
            case 3:
                owner.viewPager.setCurrentItem(3);
                if (owner.pagerAdapter.guestAccessFragment.isAdded()) {
                    owner.pagerAdapter.guestAccessFragment.loadGuestAccess();
                }
                owner.reportButton.setText(R.string.want_to_report_something_unusual);
                break;
            case 0:
                owner.viewPager.setCurrentItem(0);
                if (owner.pagerAdapter.trainerFragment.isAdded()) {
                    owner.pagerAdapter.trainerFragment.loadTrainerSlots();
                }
                // Any label other than the report text makes the next button tap open all trainer
                // slots instead of the report screen.
                owner.reportButton.setText(R.string.txt_click_to_book_slot);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab does not reload its page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
