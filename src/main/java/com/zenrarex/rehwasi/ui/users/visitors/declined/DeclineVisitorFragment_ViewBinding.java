/*
 * Fills the four view fields of a DeclineVisitorFragment from its view tree and nulls them again
 * on unbind. The constructor looks up and casts each view by id, and unbind drops its own target
 * before clearing, so a second unbind throws instead of silently clearing nothing.
 */
package com.zenrarex.rehwasi.ui.users.visitors.declined;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class DeclineVisitorFragment_ViewBinding implements Unbinder {
  private DeclineVisitorFragment target;

  public DeclineVisitorFragment_ViewBinding(DeclineVisitorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name only labels that error.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mRequests = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mRequests'", BaseRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclineVisitorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mSwitcher = null;
    target.mRequests = null;
    target.mEmptyView = null;
  }
}
