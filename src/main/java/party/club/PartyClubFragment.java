/*
 * Hosts two party-event lists in a tabbed pager: page 0 shows all events and page 1 shows the
 * user's own events. Tabs are added in the same order, and a TabSelectionListener moves the pager
 * to the selected tab's page. The book-area button opens AddPartyActivity for a result, and a
 * RESULT_OK reply reloads only the user's events through the adapter's fragment instance.
 */
package party.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.party.AddPartyActivity;

import app.ui.base.BaseFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PartyClubFragment extends BaseFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Holds the two page fragments, which onActivityResult reaches directly.
     */
    public PartyClubPagerAdapter pagerAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.party_club_fragment, container, false);
    }

    @Override
    public void bindViews(View view) {
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.viewPager = view.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the pages live inside this fragment.
        this.pagerAdapter = new PartyClubPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // activity comes from BaseFragment and serves as the Context for the tab titles.
        Context context = this.activity;
        ArrayList<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.all_events));
        titles.add(context.getString(R.string.your_events));
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            // the first added tab becomes the selected one
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        // Tabs stretch to fill the width of the bar.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        TabSelectionListener tabSelectionListener = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectionListener);
        view.findViewById(R.id.book_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 211 is the request code that onActivityResult checks to reload the user's events.
                startActivityForResult(new Intent(getContext(), AddPartyActivity.class), 211);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves both lists untouched.
        if (requestCode == 211 && resultCode == Activity.RESULT_OK) {
            this.pagerAdapter.yourEventsFragment.loadEvents();
        }
    }

    /**
     * Each page fragment is built once with the adapter and returned for its position.
     */
    public class PartyClubPagerAdapter extends FragmentPagerAdapter {
        public final PartyEventsFragment allEventsFragment = new PartyEventsFragment();
        public final UserPartyEventsFragment yourEventsFragment = new UserPartyEventsFragment();

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return this.allEventsFragment;
                case 1:
                    return this.yourEventsFragment;
                // getCount limits positions to 0 and 1, so the pager does not reach this branch.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        public PartyClubPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
