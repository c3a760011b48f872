/*
 * Fills and clears the four view fields of ArrivedVisitorFragment from the view inflated in
 * onCreateView. ButterKnife.bind in onViewCreated creates it and returns it as the Unbinder that
 * onDestroyView calls.
 */
package com.zenrarex.rehwasi.ui.users.visitors.arrived;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class ArrivedVisitorFragment_ViewBinding implements Unbinder {
  private ArrivedVisitorFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so all four
   * views must exist in layout_swipe_switcher_recycler.
   */
  public ArrivedVisitorFragment_ViewBinding(ArrivedVisitorFragment fragment, View source) {
    this.target = fragment;
    fragment.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    fragment.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    fragment.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
    fragment.mEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyText'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws; it then sets each bound field to null.
   */
  @Override public void unbind() {
    ArrivedVisitorFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    fragment.mSwipeRefresh = null;
    fragment.mSwitcher = null;
    fragment.mBaseRecycler = null;
    fragment.mEmptyText = null;
  }
}
