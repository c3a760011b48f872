/*
 * Binds each VisitorModel to an `item_visitor_request` row. The row shows a photo, the name and
 * mobile, a type label, the visit date, the in/out times, the request status with its colour, a
 * visit-status label and an optional member count. Status code 1 maps to the `pending` string, 2
 * to `accepted` and 3 to `declined`, and several views are chosen from that same code. The adapter
 * keeps the caller's list reference, so changes to that list show only after the caller notifies
 * it.
 */
package app.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.AppUtils;

import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list reference, not a copy.
     */
    public final List<VisitorModel> visitors;
    public final Context context;

    public VisitorAdapter(Context context, List<VisitorModel> visitors) {
        this.context = context;
        this.visitors = visitors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitorViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_visitor_request, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitorViewHolder h = (VisitorViewHolder) holder;
        try {
            VisitorModel model = visitors.get(position);
            // Glide loads the image URL into the circular view asynchronously. `ic_man` is shown
            // while loading and again if the load fails.
            Glide.with(context).load(model.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_man)
                    .error(R.drawable.ic_man))
                .into(h.visitorImage);
            h.userName.setText(model.getName());
            h.userMobile.setText(model.getMobile());
            // Only type 1 gives "Visitor"; any other value shows "Delivery Boy".
            h.visitorRelation.setText(model.getType() == 1 ? "Visitor" : "Delivery Boy");
            // Formatted with selector 7; the in-time below uses selector 24.
            h.visitDate.setText(AppUtils.formatMillis(model.getCreatedAt(), 7));
            // Only statuses 1 and 3 set `inTime`. Status 1 uses `createdAt`, while status 3 uses
            // `entryTime` and also hides `outTime`. Statuses 2 and others leave both views
            // unchanged.
            if (model.getStatus() == 1) {
                h.inTime.setText(AppUtils.formatMillis(model.getCreatedAt(), 24));
            } else if (model.getStatus() == 3) {
                h.inTime.setText(AppUtils.formatMillis(model.getEntryTime(), 24));
                h.outTime.setVisibility(View.GONE);
            }
            // A status outside 1–3 gets an empty label. For example, status 2 shows the `accepted`
            // text.
            h.requestStatus.setText(model.getStatus() == 1 ? context.getString(R.string.pending)
                : model.getStatus() == 2 ? context.getString(R.string.accepted)
                : model.getStatus() == 3 ? context.getString(R.string.declined) : "");
            // Status 2 is coloured `colorPuertoRico` and 3 `colorRed`; 1 and every other value
            // fall through to `colorGold`.
            h.requestStatus.setTextColor(ContextCompat.getColor(context,
                model.getStatus() == 2 ? R.color.colorPuertoRico
                    : model.getStatus() == 3 ? R.color.colorRed : R.color.colorGold));
            // Hidden when `requestType` is 1. When visible, its label follows the status: 1 shows
            // `soon`, 2 `check_in` and 3 `check_out`, and anything else is empty.
            h.visitStatus.setVisibility(model.getRequestType() == 1 ? View.GONE : View.VISIBLE);
            h.visitStatus.setText(model.getStatus() == 1 ? context.getString(R.string.soon)
                : model.getStatus() == 2 ? context.getString(R.string.check_in)
                : model.getStatus() == 3 ? context.getString(R.string.check_out) : "");
            // The count is a boxed Integer, so the null test must come first to avoid unboxing
            // null. A count of 3 shows `with_member_count` formatted with "3"; null, 0 or 1 hides
            // the view.
            if (model.getMemberCount() != null && model.getMemberCount() > 1) {
                h.memberCount.setVisibility(View.VISIBLE);
                h.memberCount.setText(context.getString(R.string.with_member_count,
                    String.valueOf(model.getMemberCount())));
            } else h.memberCount.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    public class VisitorViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder looks up all ten views once per row view, not on every bind.
         */
        public final CircleImageView visitorImage;
        public final TextView userName, userMobile, visitorRelation, visitDate, inTime, outTime,
            requestStatus, visitStatus, memberCount;

        public VisitorViewHolder(View v) {
            super(v);
            visitorImage = v.findViewById(R.id.visitor_image);
            memberCount = v.findViewById(R.id.member_count);
            userName = v.findViewById(R.id.user_name);
            userMobile = v.findViewById(R.id.user_mobile);
            visitorRelation = v.findViewById(R.id.visitor_relation);
            visitDate = v.findViewById(R.id.visit_date);
            inTime = v.findViewById(R.id.in_time);
            outTime = v.findViewById(R.id.out_time);
            visitStatus = v.findViewById(R.id.visit_status);
            requestStatus = v.findViewById(R.id.request_status);
        }
    }
}
