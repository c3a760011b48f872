/*
 * Hosts five visitor pages in a ViewPager with a matching TabLayout. createView inflates the
 * layout. bindViews then binds the views through ButterKnife, sets a VisitorPagerAdapter, adds one
 * tab per title and registers a listener that moves the pager to the selected tab's position.
 * onDestroyView releases the bindings through the stored Unbinder before the base teardown runs.
 */
package com.zenrarex.rehwasi.ui.users.visitors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.ui.users.visitors.arrived.ArrivedVisitorFragment;
import com.zenrarex.rehwasi.ui.users.visitors.declined.DeclineVisitorFragment;
import com.zenrarex.rehwasi.ui.users.visitors.helpers.CheckInHelpersFragment;
import com.zenrarex.rehwasi.ui.users.visitors.new_visit.NewVisitorFragment;
import com.zenrarex.rehwasi.ui.users.visitors.not_arrived.NotArrivedVisitorFragment;

import app.ui.base.BaseFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * This Fragment to start different category of visitors at common place.
 */
public class MyVisitorFragment extends BaseFragment {

  /**
   * Kept from ButterKnife.bind so that onDestroyView can clear the bound view fields.
   */
  public Unbinder unbinder;
  @BindView(com.zenrarex.rehwasi.R.id.view_pager) public ViewPager mViewPager;
  @BindView(com.zenrarex.rehwasi.R.id.tab_layout) public TabLayout mTabLayout;

  @Override public View createView(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(com.zenrarex.rehwasi.R.layout.my_visitor_activity, parent, false);
  }

  /**
   * Tabs and pages are both addressed by position 0 to 4, so the title order below must match
   * VisitorPagerAdapter.getItem.
   */
  @Override public void bindViews(View view) {
    unbinder = ButterKnife.bind(this, view);

    // Uses the child fragment manager, so the pages are child fragments of this fragment.
    final VisitorPagerAdapter visitorPagerAdapter = new VisitorPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(visitorPagerAdapter);

    // Titles are read through the activity field inherited from BaseFragment.
    Context context = this.activity;
    ArrayList<String> titles = new ArrayList<>();
    titles.add(context.getString(com.zenrarex.rehwasi.R.string.txt_helper_check_in));
    titles.add(context.getString(com.zenrarex.rehwasi.R.string.txt_new_visit));
    titles.add(context.getString(com.zenrarex.rehwasi.R.string.txt_arrived_visit));
    titles.add(context.getString(com.zenrarex.rehwasi.R.string.txt_not_arrived_visit));
    titles.add(context.getString(com.zenrarex.rehwasi.R.string.txt_declined_visit));
    // Five titles give five tabs, the same count the adapter's getCount() returns.
    for (String title : titles) {
      TabLayout.Tab tab = mTabLayout.newTab();
      tab.setText(title);
      // the first added tab becomes the selected one
      mTabLayout.addTab(tab, mTabLayout.getTabCount() == 0);
    }

    // Registered after all tabs are added, so selecting the first tab during addTab does not call
    // it; the pager already shows page 0 by default, which matches that tab.
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // Each tab position p selects page p; any other position leaves the pager as it is.
        switch (tab.getPosition()) {
          case 0:
            mViewPager.setCurrentItem(0);
            break;

          case 1:
            mViewPager.setCurrentItem(1);
            break;

          case 2:
            mViewPager.setCurrentItem(2);
            break;

          case 3:
            mViewPager.setCurrentItem(3);
            break;

          case 4:
            mViewPager.setCurrentItem(4);
            break;
        }
      }

      // Leaving a tab or tapping the current one again changes nothing.
      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    };
    // register the listener only once
    mTabLayout.addOnTabSelectedListener(tabSelectedListener);
  }

  @Override public void onDestroyView() {
    // Unbinds before super; the binding class throws if unbind is called a second time.
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * A non-static inner class, so each instance holds a reference to the enclosing fragment.
   */
  public class VisitorPagerAdapter extends FragmentPagerAdapter {

    public VisitorPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    /**
     * FragmentPagerAdapter calls this only when its manager holds no fragment for the position, so
     * each page is normally created once and then reused; the null return is not reached through
     * the pager, which only asks for positions below getCount().
     */
    @Override public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return new CheckInHelpersFragment();
        case 1:
          return new NewVisitorFragment();
        case 2:
          return new ArrivedVisitorFragment();
        case 3:
          return new NotArrivedVisitorFragment();
        case 4:
          return new DeclineVisitorFragment();
      }
      return null;
    }

    @Override public int getCount() {
      // Must stay equal to the number of titles added in bindViews and to the cases in getItem.
      return 5;
    }
  }
}
