/*
 * Shows visitor requests as list rows and lets the user accept or decline a pending one. Each row
 * is bound from the model at its position: Glide loads the visitor photo, the date and times are
 * formatted, and the numeric status (1 pending, 2 accepted, 3 declined) picks the label, its
 * colour, the visit caption and whether the action buttons show. The list is the caller's own
 * object, so the caller's changes appear after a notify call. Button taps reach the view holder,
 * which casts the listener to the hosting fragment and asks its view model to respond with status
 * 2 or 3 for the tapped row's request.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PendingRequestModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.helpers.AppUtils;

import java.util.List;

public class PendingRequestAdapter extends RecyclerView.Adapter<PendingRequestAdapter.PendingRequestViewHolder> {

    public final Context context;
    /**
     * Held by reference, not copied; the fragment passes in its own list and later clears and
     * refills it.
     */
    public final List<PendingRequestModel> models;
    /**
     * Null until the host assigns it, and while it is null the accept and decline taps do nothing.
     */
    public RequestActionListener listener;

    public PendingRequestAdapter(Context context, List<PendingRequestModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public PendingRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PendingRequestViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_visitor_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PendingRequestViewHolder holder, int position) {

        try {
            PendingRequestModel model = models.get(position);

            // The man icon shows while the image loads and also when loading fails.
            Glide.with(context)
                    .load(model.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_man)
                            .error(R.drawable.ic_man))
                    .into(holder.mVisitorImage);

            holder.mUserName.setText(model.getName());
            holder.mUserMobile.setText(model.getMobile());

            // Type 1 shows the relation label with fixed text and every other type hides it, so a
            // recycled row never keeps the previous row's label.
            if (model.getType() == 1) {
                holder.mVisitorRelation.setVisibility(View.VISIBLE);
                holder.mVisitorRelation.setText("Visitor");
            } else
                holder.mVisitorRelation.setVisibility(View.GONE);

            holder.mRequestDate.setText(AppUtils.formatMillis(model.getCreatedAt(), 6));

            holder.mOutTime.setVisibility(View.VISIBLE);
            // A check-in of 0 hides the field; any other value is formatted with code 24, while
            // the request date above uses code 6.
            if (model.getCheckIn() == 0) {
                holder.mInTime.setVisibility(View.GONE);
            } else {
                holder.mInTime.setVisibility(View.VISIBLE);
                holder.mInTime.setText(AppUtils.formatMillis(model.getCheckIn(), 24));
            }
            if (model.getCheckOut() == 0) {
                holder.mOutTime.setVisibility(View.GONE);
            } else {
                holder.mOutTime.setVisibility(View.VISIBLE);
                holder.mOutTime.setText(AppUtils.formatMillis(model.getCheckOut(), 24));
            }

            // The action buttons show only for status 1, so once a reload brings back status 2 or
            // 3 the row loses them.
            holder.mRequestActionView.setVisibility(
                    model.getStatus() == 1 ? View.VISIBLE : View.GONE);

            // Statuses 1, 2 and 3 map to pending, accepted and declined, and any other value
            // leaves the label empty; the colour below falls back to gold for those values, the
            // same as for pending.
            holder.mRequestState.setText(model.getStatus() == 1 ?
                    context.getString(R.string.pending) :
                    model.getStatus() == 2 ?
                            context.getString(R.string.accepted) :
                            model.getStatus() == 3 ?
                                    context.getString(R.string.declined) :
                                    "");
            holder.mRequestState.setTextColor(ContextCompat.getColor(context,
                    model.getStatus() == 2 ?
                            R.color.colorPuertoRico :
                            model.getStatus() == 3 ?
                                    R.color.colorRed :
                                    R.color.colorGold));

            // The caption is hidden for request type 1; otherwise it follows the status: 1 soon, 2
            // check-in, 3 check-out, and empty for anything else.
            holder.mVisitStatus.setVisibility(model.getRequestType() == 1 ? View.GONE : View.VISIBLE);
            holder.mVisitStatus.setText(model.getStatus() == 1 ?
                    context.getString(R.string.soon) :
                    model.getStatus() == 2 ?
                            context.getString(R.string.check_in) :
                            model.getStatus() == 3 ?
                                    context.getString(R.string.check_out) :
                                    "");
            // Counts of 1 or less hide the field; a count of 3, for example, fills the
            // with_member_count string with "3".
            if (model.getMemberCount() == 0 || model.getMemberCount() <= 1) {
                holder.mMemberCount.setVisibility(View.GONE);
            } else {
                holder.mMemberCount.setVisibility(View.VISIBLE);
                holder.mMemberCount.setText(context.getString(R.string.with_member_count,
                        String.valueOf(model.getMemberCount())));
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the size is right for the displayed rows only after
        // the owner notifies the adapter of changes.
        return models.size();
    }

    /**
     * A type with no methods; the view holder relies on the listener being a
     * PendingRequestFragment in practice.
     */
    public interface RequestActionListener {
    }

    public class PendingRequestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.visitor_image)
        public CircleImageView mVisitorImage;
        @BindView(R.id.member_count)
        public TextView mMemberCount;
        @BindView(R.id.user_name)
        public TextView mUserName;
        @BindView(R.id.user_mobile)
        public TextView mUserMobile;
        @BindView(R.id.visitor_relation)
        public TextView mVisitorRelation;
        @BindView(R.id.visit_date)
        public TextView mRequestDate;
        @BindView(R.id.in_time)
        public TextView mInTime;
        @BindView(R.id.out_time)
        public TextView mOutTime;
        @BindView(R.id.visit_status)
        public TextView mVisitStatus;
        @BindView(R.id.request_status)
        public TextView mRequestState;
        @BindView(R.id.request_action_view)
        public LinearLayout mRequestActionView;

        public PendingRequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The buttons start visible, and onBindViewHolder then sets their real visibility from
            // the status.
            mRequestActionView.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.accept_request)
        public void actionAcceptRequest() {
            RequestActionListener listener = PendingRequestAdapter.this.listener;
            if (listener != null) {
                // The position is read at tap time and not captured at bind time, because rows can
                // move after binding.
                int position = getAdapterPosition();
                // A row being removed or re-laid out has no position yet
                if (position == RecyclerView.NO_POSITION) return;
                // The listener is the hosting fragment
                PendingRequestFragment fragment = (PendingRequestFragment) listener;
                // Indexes the fragment's list, which is the same list the adapter shows, so the
                // position picks the tapped request; 2 is the accepted status code.
                fragment.viewModel.respondToRequest(fragment.models.get(position).getId(), 2);
            }
        }

        @OnClick(R.id.decline_request)
        public void actionDeclineRequest() {
            RequestActionListener listener = PendingRequestAdapter.this.listener;
            if (listener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                PendingRequestFragment fragment = (PendingRequestFragment) listener;
                // 3 is the declined status code, matching the label mapping in onBindViewHolder.
                fragment.viewModel.respondToRequest(fragment.models.get(position).getId(), 3);
            }
        }
    }
}
