/*
 * Renders trainer slots as rows showing start and end time labels, the slot's weekdays and either
 * the holder's name or an open-for-all label. Row taps go to a SlotActionListener. The list given
 * to the constructor is kept as the same object rather than copied, so the owner changes rows by
 * editing that list and notifying this adapter. Each holder binds its views through ButterKnife
 * when created and attaches its own click handler. That handler looks up the current adapter
 * position, because a holder is reused across rows.
 */
package com.zenrarex.rehwasi.ui.users.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.TrainerSlots;

import app.session.SessionManager;

import java.util.List;

public class TrainerSlotsAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Public and assigned after construction; it may be null until the owner sets it.
     */
    public SlotActionListener listener;

    public final List<TrainerSlots> slots;

    public TrainerSlotsAdapter(Context context, List<TrainerSlots> slots) {
        this.context = context;
        this.slots = slots;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trainer_slot, parent, false);

        return new TrainerSlotsAdapter.TrainerSlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainerSlotViewHolder slotHolder = (TrainerSlotViewHolder) holder;

        try {
            // Each day is shortened to its first three letters in upper case, joined with comma
            // and space. For example, monday and wednesday build MON, WED, and dropping the last
            // two characters leaves MON, WED.
            TrainerSlots slot = slots.get(position);

            slotHolder.mStartTime.setText(slot.getStartTimeLabel());
            slotHolder.mEndTime.setText(slot.getEndTimeLabel());

            StringBuilder stringBuilder = new StringBuilder();
            for (String day : slot.getDays()) {
                stringBuilder.append(day.substring(0, 3).toUpperCase());
                stringBuilder.append(", ");
            }

            slotHolder.mWeekAvailable.setText(stringBuilder.substring(0, stringBuilder.length() - 2));

            // A taken slot shows the holder's first and last name through R.string.full_name
            // and hides the slots state. A free slot does the reverse.
            if (slot.getUserInfo() != null) {
                slotHolder.mUserAvailability.setVisibility(View.VISIBLE);
                slotHolder.mSlots.setVisibility(View.GONE);

                slotHolder.mUserAvailability.setText(context.getString(R.string.full_name,
                        slot.getUserInfo().getFirstName(),
                        slot.getUserInfo().getLastName()));
            } else {
                slotHolder.mSlots.setVisibility(View.VISIBLE);
                slotHolder.mSlots.setText(R.string.txt_slot_available_for_all);
                slotHolder.mUserAvailability.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so it follows the owner's edits once notified.
        return slots.size();
    }

    /**
     * The first method is for slots with no holder; the second is for a slot held by the signed-in
     * user.
     */
    public interface SlotActionListener {
        void onOpenSlotRequested(int position);

        void onOwnSlotSelected(int position);
    }

    /**
     * Non-static so getAdapter can reach the enclosing adapter's list and listener from the click
     * handler.
     */
    public class TrainerSlotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.week_available)
        public TextView mWeekAvailable;

        @BindView(R.id.start_time)
        public TextView mStartTime;

        @BindView(R.id.end_time)
        public TextView mEndTime;

        @BindView(R.id.slots_state)
        public TextView mSlots;

        @BindView(R.id.user_availability)
        public TextView mUserAvailability;

        public TrainerSlotViewHolder(View view) {
            super(view);

            // Fills the five @BindView fields from the row view before any bind call reads them.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // a free slot is offered for joining; a taken one only reacts for the signed-in user holding it
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The holder's identity check compares the signed-in user's id with the slot's
                    // user id using equals. Taps on slots held by anyone else do nothing.
                    if (getAdapter().slots.get(getAdapterPosition()).getUserInfo() == null
                            && getAdapter().listener != null) {
                        getAdapter().listener.onOpenSlotRequested(getAdapterPosition());
                    } else if (SessionManager.getInstance().personalInfo.getId()
                            .equals(getAdapter().slots.get(getAdapterPosition()).getUserInfo().getId())) {
                        getAdapter().listener.onOwnSlotSelected(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter, so the click handler always reads the current list and
         * listener.
         */
        final TrainerSlotsAdapter getAdapter() {
            return TrainerSlotsAdapter.this;
        }
    }

}
