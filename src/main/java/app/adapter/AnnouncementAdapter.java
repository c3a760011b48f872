/*
 * Shows a list of announcements in a RecyclerView, one inflated item_annoucements row per entry of
 * the caller's list. onCreateViewHolder builds an AnnouncementViewHolder that looks up the date
 * and content views once, and onBindViewHolder fills them from the announcement at the row's
 * position. The adapter keeps a reference to the caller's list rather than a copy, so changes to
 * that list appear only after the caller notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AnnouncementModel;

import app.helpers.AppUtils;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<AnnouncementModel> announcements;

    public AnnouncementAdapter(Context context, ArrayList<AnnouncementModel> announcements) {
        this.context = context;
        this.announcements = announcements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnnouncementViewHolder(LayoutInflater.from(context).inflate(R.layout.item_annoucements, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder announcementViewHolder = ((AnnouncementViewHolder) holder);
        try {
            AnnouncementModel announcementModel = announcements.get(position);
            // The creation time is formatted with AppUtils mode 13 and then passed as the argument
            // of the news_info string.
            String date = AppUtils.formatMillis(announcementModel.getCreatedAt(), 13);
            announcementViewHolder.dateView.setText(context.getString(R.string.news_info, date));
            announcementViewHolder.contentView.setText(announcementModel.getDescription());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView contentView;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.announcements_date);
            contentView = itemView.findViewById(R.id.announcements_content);
        }
    }
}
