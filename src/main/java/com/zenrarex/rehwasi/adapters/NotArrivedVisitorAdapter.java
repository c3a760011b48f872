/*
 * Shows a list of VisitorModel entries as rows of the item_visitor layout in a RecyclerView.
 * onCreateViewHolder inflates a row and wraps it in NotArrivedViewHolder, whose fields are filled
 * by the ButterKnife binding. onBindViewHolder then writes one visitor's type, name and times into
 * that holder, and the visitor's type decides which time views are shown. The list is held by
 * reference, so the item count and contents follow whatever the caller puts in it.
 */
package com.zenrarex.rehwasi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import app.helpers.AppUtils;

import java.util.List;

public class NotArrivedVisitorAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Read by position on every bind; nothing in this adapter modifies it.
     */
    public final List<VisitorModel> visitors;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new NotArrivedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visitor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        NotArrivedViewHolder visitorHolder = (NotArrivedViewHolder) viewHolder;
        try {

            VisitorModel visitorModel = visitors.get(position);

            // The more button is hidden on every row of this list.
            visitorHolder.mMoreBTN.setVisibility(View.GONE);
            // Type 1 reads as Visitor and any other type as Delivery Boy. A status of 1 colors the
            // name gold, and any other status uses the second color.
            visitorHolder.mVisitorType.setText(context.getString(R.string.visitor_type, visitorModel.getType() == 1 ? "Visitor" : "Delivery Boy"));
            visitorHolder.mVisitorName.setText(context.getString(R.string.visitor_name, visitorModel.getName()));
            visitorHolder.mVisitorName.setTextColor(visitorModel.getStatus() == 1 ? context.getResources().getColor(R.color.colorGold) : context.getResources().getColor(R.color.colorPuertoRico));

            // Type 1 rows show the expected time twice. Other types show check-in and check-out
            // from their own fields. Each branch sets the visibility the other changes, since
            // holders are recycled across types.
            if (visitorModel.getType() == 1) {
                visitorHolder.mGoingTime.setVisibility(View.VISIBLE);
                visitorHolder.mUserState.setVisibility(View.GONE);
                // An empty expected time is parsed as 0 instead of throwing. Both time views show
                // the same expected time, formatted with different second arguments.
                visitorHolder.mComingTime.setText(AppUtils.formatMillis(Long.parseLong(visitorModel.getExpectedTime().equals("") ? "0" : visitorModel.getExpectedTime()), 12));
                visitorHolder.mGoingTime.setText(AppUtils.formatMillis(Long.parseLong(!visitorModel.getExpectedTime().equals("") ? visitorModel.getExpectedTime() :"0"), 24));
            } else {
                visitorHolder.mComingTime.setText(AppUtils.formatMillis(visitorModel.getCheckIn(), 12));
                visitorHolder.mGoingTime.setVisibility(View.GONE);
                visitorHolder.mUserState.setVisibility(View.VISIBLE);
                visitorHolder.mCheckInTime.setText(AppUtils.formatMillis(visitorModel.getCheckIn(), 24));
                // A check-out of 0 shows the placeholder string instead of a formatted time.
                if (visitorModel.getCheckOut() == 0)
                    visitorHolder.mCheckOutTime.setText(R.string.no_ellipsize);
                else
                    visitorHolder.mCheckOutTime.setText(AppUtils.formatMillis(visitorModel.getCheckOut(), 24));
            }

        } catch (Exception e) {
            // Any exception while binding, such as a non-numeric expected time, is caught here,
            // and the row keeps whatever was set before it.
            e.getMessage();
        }
    }

    public NotArrivedVisitorAdapter(Context context, List<VisitorModel> visitors) {
        this.context = context;
        this.visitors = visitors;
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    public class NotArrivedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_visitor_name)
        public TextView mVisitorName;
        @BindView(R.id.tv_visitor_type)
        public TextView mVisitorType;
        @BindView(R.id.tv_visitor_come_time)
        public TextView mComingTime;
        @BindView(R.id.tv_visitor_go_time)
        public TextView mGoingTime;
        @BindView(R.id.btn_more)
        public ImageButton mMoreBTN;
        @BindView(R.id.user_state)
        public LinearLayout mUserState;
        @BindView(R.id.check_in_time)
        public TextView mCheckInTime;
        @BindView(R.id.check_out_time)
        public TextView mCheckOutTime;

        public NotArrivedViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the
            // NotArrivedViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
