package app.selretor.fragments;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;

/**
 * Only c moves the activity's pager. Tab positions other than 0 and 1 are ignored, and the other
 * two callbacks do nothing.
 */
public class ReportTabListener implements TabLayout.c_2 {

    public final ReportAnyAccessActivity activity;

    public ReportTabListener(ReportAnyAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        switch (tab.d) {
            case 0:
                activity.viewPager.setCurrentItem(0);
                break;
            case 1:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
