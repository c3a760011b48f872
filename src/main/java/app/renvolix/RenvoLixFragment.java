/*
 * Hosts the three entry tabs (visitor, delivery boy, service person) in a ViewPager tied to a
 * TabLayout, which takes its tab titles from getPageTitle. The adapter keeps the visitor and
 * delivery pages as fields, so onActivityResult can forward results to whichever of them is
 * showing.
 */
package app.renvolix;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.selretor.fragments.SelreTorCounterFragment;
import app.selretor.fragments.SelreTorFragment;
import app.ui.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.ui.users.renvolix.services.ServicePersonFragment;

public class RenvoLixFragment extends BaseFragment {
    public EntryPagerAdapter pagerAdapter;
    public ViewPager entryPager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.entry_pass_fragment,container,false);
    }

    @Override
    public void bindViews(View view) {
        entryPager = view.findViewById(R.id.entry_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        pagerAdapter = new EntryPagerAdapter(getChildFragmentManager());
        entryPager.setAdapter(pagerAdapter);
        // With three pages, no page is ever more than two positions away, so a limit of 3 keeps
        // all of them alive while swiping.
        entryPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(entryPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only pages 0 and 1 receive the result. On page 2 it goes nowhere, and super is not
        // called.
        switch (entryPager.getCurrentItem()){
            case 0:
                pagerAdapter.visitorPage.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                pagerAdapter.deliveryPage.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    public class EntryPagerAdapter extends FragmentPagerAdapter {
        public VisitorFragment visitorPage = new VisitorFragment();
        public DeliveryBoyFragment deliveryPage = new DeliveryBoyFragment();

        public EntryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            new SelreTorFragment();
            new SelreTorCounterFragment();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                   return visitorPage;
                case 1:
                   return deliveryPage;
                case 2:
                    return new ServicePersonFragment();
                default: return null;
            }
        }

        @Override
        public int getCount() {
            // Must agree with the cases in getItem and getPageTitle. A larger count would hand
            // null to the pager.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.visitor);
                case 1:
                    return getString(R.string.delivery_boy);
                case 2:
                    return getString(R.string.service_person);
                default: return null;
            }
        }
    }

}
