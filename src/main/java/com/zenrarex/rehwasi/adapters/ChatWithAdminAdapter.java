/*
 * Feeds a RecyclerView with the chat messages in chatList and picks one of two layouts per row
 * from who the message is addressed to. getItemViewType decides the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the same ChatViewHolder for both.
 */
package com.zenrarex.rehwasi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.ChatModel;

import app.helpers.AppUtils;

import java.util.List;

/**
 * Messages of the chat with the admin. A message addressed to this user is shown as received, on
 * the left; every other one as sent, on the right. The list is used as given, not copied.
 */
public class ChatWithAdminAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; any value
     * other than TYPE_RECEIVED gets the sent layout.
     */
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;

    public final Context context;
    public final List<ChatModel> chatList;
    public final String userId;

    public ChatWithAdminAdapter(Context context, List<ChatModel> chatList, String userId) {
        this.context = context;
        this.chatList = chatList;
        this.userId = userId;
    }

    @Override
    public int getItemViewType(int position) {
        String receiverId = chatList.get(position).getReceiver_id();
        // A null receiver counts as sent. With userId "u7", a message whose receiver is "u7" gives
        // 2 (received), and one whose receiver is "u3" gives 1 (sent).
        return receiverId != null && receiverId.equals(userId) ? TYPE_RECEIVED : TYPE_SENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_RECEIVED ? R.layout.item_chat_received : R.layout.item_chat_sent;
        return new ChatViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        ChatModel chat = chatList.get(position);
        chatViewHolder.message.setText(chat.getMessage());
        // The time is stored in seconds.
        chatViewHolder.time.setText(AppUtils.formatTimestamp(chat.getTime(), 6));
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Both layouts are bound through this one holder, so each must contain views with the ids
     * chat_message and chat_time.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public final TextView message;
        public final TextView time;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.chat_message);
            time = itemView.findViewById(R.id.chat_time);
        }
    }
}
