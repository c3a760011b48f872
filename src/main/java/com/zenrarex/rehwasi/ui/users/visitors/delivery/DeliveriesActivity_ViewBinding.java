/*
 * Binds the toolbar and title fields of a DeliveriesActivity and nulls them on unbind.
 */
package com.zenrarex.rehwasi.ui.users.visitors.delivery;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class DeliveriesActivity_ViewBinding implements Unbinder {
  private DeliveriesActivity target;

  public DeliveriesActivity_ViewBinding(DeliveriesActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so the layout
    // must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveriesActivity_ViewBinding(DeliveriesActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveriesActivity target = this.target;
    // Dropping target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
  }
}
