/*
 * Binds each NotificationItem to an `item_notification` row that shows its title, its body and its
 * formatted creation time. The adapter keeps the exact list object it was given.
 * NotificationsFragment passes its own `items` list, clears and refills it through
 * NotificationsListener, and then calls `notifyDataSetChanged`, so no list is ever handed back to
 * the adapter.
 */
package app.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;

import app.helpers.AppUtils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list reference, not a copy, and `getItemCount` reads its size on every
     * call.
     */
    public final List<NotificationItem> items;
    public final Context context;

    public NotificationAdapter(Context context, List<NotificationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because RecyclerView attaches rows itself; `parent` only
        // supplies the layout params.
        return new NotificationViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder h = (NotificationViewHolder) holder;
        try {
            NotificationItem notification = items.get(position);
            h.title.setText(notification.getTitle());
            h.details.setText(notification.getBody());
            // The raw `createdAt` long is formatted by `AppUtils` using style selector 4.
            h.date.setText(AppUtils.formatMillis(notification.getCreatedAt(), 4));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per row view, not on every bind.
         */
        public final TextView details, title, date;

        public NotificationViewHolder(View v) {
            super(v);
            details = v.findViewById(R.id.notification_details);
            title = v.findViewById(R.id.notification_title);
            date = v.findViewById(R.id.notification_date);
        }
    }
}
