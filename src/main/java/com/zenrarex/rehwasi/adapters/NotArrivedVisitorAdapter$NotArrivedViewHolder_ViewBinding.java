/*
 * Connects the views of one inflated visitor row to the public fields of
 * NotArrivedVisitorAdapter.NotArrivedViewHolder, and later disconnects them. The constructor looks
 * up each view by id under the given root and stores it in the holder. unbind clears those same
 * fields and may run only once per binding.
 */
package com.zenrarex.rehwasi.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class NotArrivedVisitorAdapter$NotArrivedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NotArrivedVisitorAdapter.NotArrivedViewHolder target;

  public NotArrivedVisitorAdapter$NotArrivedViewHolder_ViewBinding(NotArrivedVisitorAdapter.NotArrivedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used only in that error message.
    target.mUserState = Utils.findRequiredViewAsType(source, R.id.user_state, "field 'mUserState'", LinearLayout.class);
    target.mCheckInTime = Utils.findRequiredViewAsType(source, R.id.check_in_time, "field 'mCheckInTime'", TextView.class);
    target.mCheckOutTime = Utils.findRequiredViewAsType(source, R.id.check_out_time, "field 'mCheckOutTime'", TextView.class);
    target.mComingTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_come_time, "field 'mComingTime'", TextView.class);
    target.mGoingTime = Utils.findRequiredViewAsType(source, R.id.tv_visitor_go_time, "field 'mGoingTime'", TextView.class);
    target.mVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'mVisitorName'", TextView.class);
    target.mVisitorType = Utils.findRequiredViewAsType(source, R.id.tv_visitor_type, "field 'mVisitorType'", TextView.class);
    target.mMoreBTN = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'mMoreBTN'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NotArrivedVisitorAdapter.NotArrivedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserState = null;
    target.mCheckInTime = null;
    target.mCheckOutTime = null;
    target.mComingTime = null;
    target.mGoingTime = null;
    target.mVisitorName = null;
    target.mVisitorType = null;
    target.mMoreBTN = null;
  }
}
