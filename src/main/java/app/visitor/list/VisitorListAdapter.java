/*
 * Shows visitors in a RecyclerView, one item_visitor row each, with type, name, a status-based
 * name colour and times. viewMode, fixed at construction, picks the time layout: mode 1 shows the
 * expected time, and any other mode shows check-in and check-out. The list is held by reference
 * and refilled by updateVisitors. Row clicks report the adapter position to the optional
 * IntListener.
 */
package app.visitor.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.helpers.AppUtils;
import app.session.IntListener;

import java.util.List;

public class VisitorListAdapter extends RecyclerView.Adapter {
    public final List<VisitorModel> visitors;
    public final Context context;
    /**
     * Final, so every row of one adapter uses the same layout; that is why onBindViewHolder never
     * restores views it hides or shows for the other mode.
     */
    public final int viewMode;
    /**
     * Public and may be null; rows read it at click time, so setting it later also affects rows
     * already shown.
     */
    public IntListener listener;

    public VisitorListAdapter(Context mContext, List<VisitorModel> mVisitors, int viewMode) {
        this.context = mContext;
        this.visitors = mVisitors;
        this.viewMode = viewMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitorViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_visitor,
                parent, false
        ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VisitorViewHolder holder = (VisitorViewHolder) viewHolder;
        try {
            holder.moreButton.setVisibility(View.GONE);
            // Type 1 shows "Visitor"; any other value, such as 2, shows "Delivery Boy".
            holder.typeText.setText(context.getString(R.string.visitor_type, (visitors.get(position).getType() == 1) ? "Visitor" : "Delivery Boy"));
            holder.nameText.setText(context.getString(R.string.visitor_name, visitors.get(position).getName()));

            // Status 1 gets colorGold and every other status colorPuertoRico; both branches set a
            // colour, so a recycled row keeps no earlier one.
            if (visitors.get(position).getStatus() == 1) {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorGold));
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPuertoRico));
            }

            if (viewMode == 1) {
                // An empty expected time becomes "0", that is 0 ms; a non-numeric value makes
                // Long.parseLong throw, the catch below absorbs it, and the row's later views keep
                // whatever they held.
                holder.comeTimeText.setText(AppUtils.formatMillis(Long.parseLong(visitors.get(position).getExpectedTime().equals("") ? "0" : visitors.get(position).getExpectedTime()), 12));
                // The same expected time is shown again, formatted with 24 instead of 12.
                holder.goTimeText.setText(AppUtils.formatMillis(Long.parseLong(visitors.get(position).getExpectedTime().equals("") ? "0" : visitors.get(position).getExpectedTime()), 24));
            } else {
                holder.comeTimeText.setText(AppUtils.formatMillis(visitors.get(position).getCheckIn(), 12));
                holder.goTimeText.setVisibility(View.GONE);
                holder.userState.setVisibility(View.VISIBLE);
                holder.checkInText.setText(AppUtils.formatMillis(visitors.get(position).getCheckIn(), 24));
                // A checkOut of 0 shows the no_ellipsize string rather than a formatted time.
                if (visitors.get(position).getCheckOut() == 0) {
                    holder.checkOutText.setText(R.string.no_ellipsize);
                } else {
                    holder.checkOutText.setText(AppUtils.formatMillis(visitors.get(position).getCheckOut(), 24));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too; the argument must be a different list, since clear runs before addAll. A null
     * argument keeps the current items but still refreshes all rows.
     */
    public void updateVisitors(List<VisitorModel> visitors) {
        if (visitors != null) {
            this.visitors.clear();
            this.visitors.addAll(visitors);
        }
        notifyDataSetChanged();
    }

    public class VisitorViewHolder extends RecyclerView.ViewHolder {

        public TextView goTimeText;
        public ImageButton moreButton;
        public TextView comeTimeText;
        public TextView nameText;
        public TextView typeText;
        public LinearLayout userState;
        public TextView checkInText;
        public TextView checkOutText;

        public VisitorViewHolder(View itemView) {
            super(itemView);
            goTimeText = itemView.findViewById(R.id.tv_visitor_go_time);
            userState = itemView.findViewById(R.id.user_state);
            moreButton = itemView.findViewById(R.id.btn_more);
            comeTimeText = itemView.findViewById(R.id.tv_visitor_come_time);
            nameText = itemView.findViewById(R.id.tv_visitor_name);
            typeText = itemView.findViewById(R.id.tv_visitor_type);
            checkInText = itemView.findViewById(R.id.check_in_time);
            checkOutText = itemView.findViewById(R.id.check_out_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row has
                        // been removed but not yet laid out again, and that value is passed on
                        // unchanged.
                        listener.onNumberPicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}
