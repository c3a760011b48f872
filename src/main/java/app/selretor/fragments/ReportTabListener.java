package app.selretor.fragments;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

/**
 * Only onTabSelected moves the activity's pager. Tab positions other than 0 and 1 are ignored, and the other
 * two callbacks do nothing.
 */
public class ReportTabListener implements TabLayout.OnTabSelectedListener {

    public final ReportAnyAccessActivity activity;

    public ReportTabListener(ReportAnyAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                activity.viewPager.setCurrentItem(0);
                break;
            case 1:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
