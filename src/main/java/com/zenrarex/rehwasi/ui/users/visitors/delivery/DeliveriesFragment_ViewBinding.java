/*
 * Fills the four view fields of a DeliveriesFragment from its inflated view and sets them back to
 * null on unbind. Each lookup must find a view of the declared class under its id, and unbind may
 * run only once per binding, after which the held target is dropped.
 */
package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class DeliveriesFragment_ViewBinding implements Unbinder {
  private DeliveriesFragment target;

  public DeliveriesFragment_ViewBinding(DeliveriesFragment target, View source) {
    this.target = target;

    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveriesFragment target = this.target;
    // A cleared target marks a binding that was already unbound, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mSwitcher = null;
    target.mBaseRecycler = null;
    target.mEmptyView = null;
  }
}
