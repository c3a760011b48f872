/*
 * Binds and clears MyVisitorFragment's pager and tab layout fields; ButterKnife.bind in bindViews
 * creates it, and the returned Unbinder is stored for onDestroyView.
 */
package com.zenrarex.rehwasi.ui.users.visitors;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;

public class MyVisitorFragment_ViewBinding implements Unbinder {
  private MyVisitorFragment target;

  public MyVisitorFragment_ViewBinding(MyVisitorFragment fragment, View source) {
    this.target = fragment;
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    fragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override public void unbind() {
    MyVisitorFragment fragment = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    fragment.mViewPager = null;
    fragment.mTabLayout = null;
  }
}
