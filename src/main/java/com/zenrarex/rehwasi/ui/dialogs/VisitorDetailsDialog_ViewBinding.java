/*
 * Connects VisitorDetailsDialog's public view fields and click methods to the views under a given
 * root. The constructor looks up each id and stores the view in the matching field. It routes the
 * check-out and cancel views to onCheckOut and onCancel through debouncing listeners. unbind
 * reverses all of this. A missing view or wrong view type makes the Utils lookups throw, with the
 * quoted field or method name in the message.
 */
package com.zenrarex.rehwasi.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class VisitorDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private VisitorDetailsDialog target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View checkOutView;
  private View cancelView;

  public VisitorDetailsDialog_ViewBinding(VisitorDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.mVisitorImage = Utils.findRequiredViewAsType(source, R.id.visitor_image, "field 'mVisitorImage'", ImageView.class);
    target.mVisitorName = Utils.findRequiredViewAsType(source, R.id.visitor_name, "field 'mVisitorName'", TextView.class);
    target.mAccessCode = Utils.findRequiredViewAsType(source, R.id.tv_access_code, "field 'mAccessCode'", TextView.class);
    target.mVisitingDate = Utils.findRequiredViewAsType(source, R.id.visiting_date, "field 'mVisitingDate'", TextView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.member_count, "field 'mMemberCount'", TextView.class);
    target.mCheckOutTime = Utils.findRequiredViewAsType(source, R.id.checkout_time, "field 'mCheckOutTime'", TextView.class);
    // The check-out button serves as both a field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'mCheckOut' and method 'onCheckOut'");
    target.mCheckOut = Utils.castView(view, R.id.btn_check_out, "field 'mCheckOut'", Button.class);
    checkOutView = view;
    // The debouncing listener ignores rapid repeat taps, limiting duplicate check-out requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOut();
      }
    });
    // The cancel icon is bound only to a method, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    VisitorDetailsDialog target = this.target;
    // A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitorImage = null;
    target.mVisitorName = null;
    target.mAccessCode = null;
    target.mVisitingDate = null;
    target.mMemberCount = null;
    target.mCheckOutTime = null;
    target.mCheckOut = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    checkOutView.setOnClickListener(null);
    checkOutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
