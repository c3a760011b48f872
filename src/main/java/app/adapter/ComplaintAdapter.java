/*
 * Lists complaints in a RecyclerView, using whatever row layout the caller passes in. That layout
 * must contain tv_status, tv_subject, tv_location and tv_date, because ComplaintViewHolder looks
 * each one up once and onBindViewHolder writes to all of them. Binding fills the date, location
 * and subject text, then picks a status label and color from the complaint's numeric status.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.ComplaintModel;

import app.helpers.AppUtils;

import java.util.ArrayList;

public class ComplaintAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Layout resource inflated for every row in onCreateViewHolder.
     */
    public final int layoutId;
    public final ArrayList<ComplaintModel> complaints;

    public ComplaintAdapter(Context context, int layoutId, ArrayList<ComplaintModel> complaints) {
        this.context = context;
        this.layoutId = layoutId;
        this.complaints = complaints;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplaintViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplaintViewHolder complaintViewHolder = ((ComplaintViewHolder) holder);
        try {
            // The creation time is formatted with AppUtils mode 2; any exception in this block is
            // caught below and ends binding for the row.
            complaintViewHolder.dateView.setText(AppUtils.formatMillis(complaints.get(position).getCreatedAt(), 2));
            complaintViewHolder.locationView.setText(complaints.get(position).getLocation());
            complaintViewHolder.subjectView.setText(complaints.get(position).getSubject());

            // Statuses 1, 2 and 3 each set both text and color; any other value leaves the status
            // view as it was, so a recycled row keeps the label and color of the complaint it
            // showed before.
            switch (complaints.get(position).getStatus()) {

                case 1: // Active
                    complaintViewHolder.statusView.setText(R.string.active);
                    complaintViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.colorBitterSweet));
                    break;

                case 2: // Resolved
                    complaintViewHolder.statusView.setText(R.string.resolved);
                    complaintViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.colorPuertoRico));
                    break;

                // As the last case it needs no break to avoid falling through.
                case 3: // Decline
                    complaintViewHolder.statusView.setText(R.string.decline);
                    complaintViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));

            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    public class ComplaintViewHolder extends RecyclerView.ViewHolder {

        public final TextView statusView;
        public final TextView subjectView;
        public final TextView locationView;
        public final TextView dateView;

        public ComplaintViewHolder(View itemView) {
            super(itemView);

            statusView = itemView.findViewById(R.id.tv_status);
            subjectView = itemView.findViewById(R.id.tv_subject);
            locationView = itemView.findViewById(R.id.tv_location);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
