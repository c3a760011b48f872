/*
 * Looks up the activity's toolbar and title views and assigns them to its fields; unbind nulls
 * them again and throws if called twice.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class PendingRequestsActivity_ViewBinding implements Unbinder {
   private PendingRequestsActivity target;

   public PendingRequestsActivity_ViewBinding(PendingRequestsActivity target) {
      // With no root given, the search starts at the window's decor view, which covers the whole
      // activity layout.
      this(target, target.getWindow().getDecorView());
   }

   public PendingRequestsActivity_ViewBinding(PendingRequestsActivity target, View view) {
      this.target = target;
      target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
   }

   @Override
   public void unbind() {
      PendingRequestsActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared first so that a repeat unbind is caught by the null check.
         this.target = null;
         target.toolbar = null;
         target.mTitle = null;
      }
   }
}
