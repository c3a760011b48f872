/*
 * Creates the four view bindings for NotArrivedVisitorFragment when ButterKnife.bind calls this
 * constructor, and undoes them in unbind. Each lookup throws when the id is absent or the view has
 * the wrong type, and the field name is put into the message.
 */
package com.zenrarex.rehwasi.ui.users.visitors.not_arrived;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class NotArrivedVisitorFragment_ViewBinding implements Unbinder {
  private NotArrivedVisitorFragment target;

  public NotArrivedVisitorFragment_ViewBinding(NotArrivedVisitorFragment target, View source) {
    this.target = target;

    // Lookup order does not matter: each field is found independently by its id.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mBaseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'mBaseRecycler'", BaseRecyclerView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotArrivedVisitorFragment target = this.target;
    // Nulling target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mSwitcher = null;
    target.mBaseRecycler = null;
    target.mEmptyText = null;
  }
}
