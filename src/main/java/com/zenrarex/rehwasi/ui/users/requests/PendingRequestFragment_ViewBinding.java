/*
 * Assigns the fragment's four view fields from its inflated layout, throwing an exception that
 * names the field if an id is missing or the view has another type. unbind nulls those fields and
 * the stored target, and a second call throws. Only fields are bound, so there are no listeners to
 * remove.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;

public class PendingRequestFragment_ViewBinding implements Unbinder {
   private PendingRequestFragment target;

   public PendingRequestFragment_ViewBinding(PendingRequestFragment target, View view) {
      this.target = target;
      target.mSwipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
      target.mSwitcher = Utils.findRequiredViewAsType(view, R.id.view_switcher, "field 'mSwitcher'", ViewSwitcher.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.base_recycler, "field 'mRecyclerView'", BaseRecyclerView.class);
      target.mListEmpty = Utils.findRequiredViewAsType(view, R.id.list_empty, "field 'mListEmpty'", TextView.class);
   }

   @Override
   public void unbind() {
      PendingRequestFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the target first marks this binding as released.
         this.target = null;
         target.mSwipeRefresh = null;
         target.mSwitcher = null;
         target.mRecyclerView = null;
         target.mListEmpty = null;
      }
   }
}
