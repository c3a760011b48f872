/*
 * Shows meetings in a RecyclerView with the fixed item_meetings layout. MeetingViewHolder looks up
 * the date, location, title and description views once, and onBindViewHolder copies the meeting at
 * the row's position into them. The adapter holds the caller's list itself, so updates to that
 * list need an adapter notification before they appear.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.MeetingModel;

import app.helpers.AppUtils;

import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<MeetingModel> meetings;

    public MeetingAdapter(Context context, List<MeetingModel> meetings) {
        this.context = context;
        this.meetings = meetings;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeetingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meetings, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder meetingViewHolder = ((MeetingViewHolder) holder);
        // Any exception in these lines is caught below, leaving the row with whatever was set
        // before it.
        try {
            MeetingModel meeting = meetings.get(position);
            // The creation time is formatted with AppUtils mode 1.
            meetingViewHolder.dateView.setText(AppUtils.formatMillis(meeting.getCreatedAt(), 1));
            // The view found by tv_location displays the meeting's scheduled time, not a place,
            // and the string is shown unformatted.
            meetingViewHolder.locationView.setText(meeting.getScheduledTime());
            meetingViewHolder.titleView.setText(meeting.getTitle());
            meetingViewHolder.descriptionView.setText(meeting.getDescription());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView locationView;
        public TextView titleView;
        public TextView descriptionView;

        public MeetingViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_date);
            locationView = itemView.findViewById(R.id.tv_location);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
        }
    }
}
