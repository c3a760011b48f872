/*
 * Binds the five text views of a slot row to TrainerSlotViewHolder's fields by looking up each id
 * inside the row view, and clears them again on unbind. findRequiredViewAsType throws if an id is
 * absent or the view has the wrong type, so a constructed holder has all five fields set. unbind
 * may run once.
 */
package com.zenrarex.rehwasi.ui.users.trainer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

public class TrainerSlotsAdapter$TrainerSlotViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private TrainerSlotsAdapter.TrainerSlotViewHolder target;

  public TrainerSlotsAdapter$TrainerSlotViewHolder_ViewBinding(
      TrainerSlotsAdapter.TrainerSlotViewHolder target, View source) {
    this.target = target;

    target.mWeekAvailable = Utils.findRequiredViewAsType(source, R.id.week_available, "field 'mWeekAvailable'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mSlots = Utils.findRequiredViewAsType(source, R.id.slots_state, "field 'mSlots'", TextView.class);
    target.mUserAvailability = Utils.findRequiredViewAsType(source, R.id.user_availability, "field 'mUserAvailability'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainerSlotsAdapter.TrainerSlotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so later calls fail fast instead of touching a released holder.
    this.target = null;

    target.mWeekAvailable = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mSlots = null;
    target.mUserAvailability = null;
  }
}
