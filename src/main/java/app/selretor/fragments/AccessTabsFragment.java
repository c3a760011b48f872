/*
 * Shows four access lists as pages of a ViewPager under a tab strip, with one button below them
 * whose action depends on its current label. bindViews builds TabsPagerAdapter, adds the tab
 * titles in page order and attaches a TabSelectionListener. That listener moves the pager, reloads
 * the chosen page and relabels the button. A tap on the button either starts
 * ReportAnyAccessActivity or asks the trainer page to open all slots. When a REQUEST_ALL_SLOTS
 * result comes back with RESULT_OK, onActivityResult reloads the trainer slots.
 */
package app.selretor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.session.Navigator;
import app.ui.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.gym_access.ReportAnyAccessActivity;
import com.zenrarex.rehwasi.ui.users.gym_access.trainer.TrainerSlotsFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AccessTabsFragment extends BaseFragment {

    /**
     * These are public because TabSelectionListener reaches the tab strip, the pager and the page
     * fragments through its owner field.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabsPagerAdapter pagerAdapter;

    public AccessTabsFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gym_access, container, false);
    }

    /**
     * The label set on this button by TabSelectionListener is the state that the click handler
     * below tests to pick its action.
     */
    public Button reportButton;

    @Override
    public void bindViews(View root) {

        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        reportButton = root.findViewById(R.id.report_area);
        // The child fragment manager nests the four pages inside this fragment, so their lifecycle
        // follows this one.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 1, the pages on each side of the current one are kept alive as well.
        viewPager.setOffscreenPageLimit(1);
        // This is the activity field from BaseFragment, used here only to resolve the tab title
        // strings.
        Context context = activity;
        // The order of the titles must match the positions in TabsPagerAdapter.getItem: 0 trainer,
        // 1 all, 2 my, 3 guest.
        ArrayList<String> tabTitle = new ArrayList<>();
        tabTitle.add(context.getString(R.string.trainer));
        tabTitle.add(context.getString(R.string.all_access));
        tabTitle.add(context.getString(R.string.my_access));
        tabTitle.add(context.getString(R.string.guest_access));
        for (String title : tabTitle) {
            // The second argument is true only while the strip is empty, so the first tab
            // (trainer) starts selected and the rest do not.
            tabLayout.addTab(tabLayout.newTab().setText(title), tabLayout.getTabCount() == 0);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The listener is added after the tabs, so the first tab's selection inside addTab never
        // reaches it. The button therefore keeps its layout text until a tab is picked.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen opens only while the button shows
                // want_to_report_something_unusual. Once the label changes to the booking text,
                // taps open the trainer tab's list of all slots. Both sides are trimmed so
                // surrounding whitespace does not matter.
                if (reportButton.getText().toString().trim().equals(getString(R.string.want_to_report_something_unusual).trim())) {
                    Navigator.getInstance().startActivityWithTransition(activity, ReportAnyAccessActivity.class, 1, null, null, false);
                } else {
                    // Any label other than the report text, such as the booking label set for tab
                    // 0, falls through to this branch.
                    pagerAdapter.trainerFragment.openAllSlots();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled. Other results, including RESULT_OK from other
        // requests, are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == TrainerSlotsFragment.REQUEST_ALL_SLOTS) {
            // The isAdded check keeps loadTrainerSlots from running while the trainer page is not
            // attached.
            if (pagerAdapter.trainerFragment.isAdded()) {
                pagerAdapter.trainerFragment.loadTrainerSlots();
            }
        }
    }

    /**
     * Creates the four page fragments once per adapter and hands them out by position. The fields
     * stay public so the host and the tab listener can call the pages directly.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public final SelreTorListFragment allAccessFragment = new SelreTorListFragment();
        public final MySelreTorFragment myAccessFragment = new MySelreTorFragment();
        public final GuestAccessFragment guestAccessFragment = new GuestAccessFragment();
        public final TrainerSlotsFragment trainerFragment = new TrainerSlotsFragment();

        public TabsPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public int getCount() {
            // This count must agree with the four cases in getItem and the four tab titles. Any
            // other position makes getItem return null.
            return 4;
        }

        @Nullable
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = trainerFragment;
                    break;
                case 1:
                    fragment = allAccessFragment;
                    break;
                case 2:
                    fragment = myAccessFragment;
                    break;
                case 3:
                    fragment = guestAccessFragment;
                    break;
            }
            return fragment;
        }
    }
}
