/*
 * Binds the four views of CheckInHelpersFragment by id and clears them again. ButterKnife.bind
 * locates this class by the target class name plus _ViewBinding and calls its constructor. Each
 * lookup requires the view to exist with the expected type; otherwise it throws, naming the field.
 */
package com.zenrarex.rehwasi.ui.users.visitors.helpers;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class CheckInHelpersFragment_ViewBinding implements Unbinder {
  private CheckInHelpersFragment target;

  public CheckInHelpersFragment_ViewBinding(CheckInHelpersFragment target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckInHelpersFragment target = this.target;
    // A second unbind on the same instance throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mSwitcher = null;
    target.mBaseRecycler = null;
    target.mEmptyView = null;
  }
}
