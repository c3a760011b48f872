/*
 * Each row is bound by index from the list passed to the constructor. The adapter keeps that same
 * list, so its row count and content follow the list directly.
 */
package app.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.AdminNews;
import com.zenrarex.rehwasi.ui.users.dashboard.DashBoardFragment;

import app.helpers.AppUtils;

import java.util.List;

/**
 * Shows the admin news on the dashboard as a date line and a description, in the announcement
 * row layout. The list is the fragment's own, so AdminNewsCallback notifies after filling it. A
 * tap opens the item in the fragment's news dialog.
 */
public class AdminNewsAdapter extends RecyclerView.Adapter {

    public final DashBoardFragment fragment;
    public final List<AdminNews> news;

    public AdminNewsAdapter(DashBoardFragment fragment, List<AdminNews> news) {
        this.fragment = fragment;
        this.news = news;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_annoucements, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Any exception while reading or formatting an item is swallowed, so that row keeps
        // whatever text its recycled holder last showed.
        try {
            AdminNews item = news.get(position);
            // The creation time is passed with 13 to AppUtils.formatMillis, and the result is
            // placed into the news_info string.
            newsViewHolder.dateView.setText(fragment.getString(R.string.news_info, AppUtils.formatMillis(item.getCreatedAt(), 13)));
            newsViewHolder.contentView.setText(item.getDescription());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView contentView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.announcements_date);
            contentView = itemView.findViewById(R.id.announcements_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so it matches
                    // the row's current place. While it is NO_POSITION, such as during a removal
                    // before the next layout, the tap is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) fragment.showNews(news.get(position));
                }
            });
        }
    }
}
