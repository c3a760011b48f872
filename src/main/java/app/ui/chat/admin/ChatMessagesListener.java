package app.ui.chat.admin;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrarex.rehwasi.data.models.ChatModel;
import com.zenrarex.rehwasi.ui.users.conversion.ChatWithAdminFragment;

import java.util.ArrayList;

/**
 * Keeps the fragment's chat list in step with the admin chat node. Both arguments are stored as
 * the references passed in.
 */
public class ChatMessagesListener implements ValueEventListener {
    public final ChatWithAdminFragment chatWithAdminFragment;
    public final ArrayList messages;

    public ChatMessagesListener(ChatWithAdminFragment chatWithAdminFragment, ArrayList messages) {
        this.chatWithAdminFragment = chatWithAdminFragment;
        this.messages = messages;
    }

    /**
     * Rebuilds messages from every message of the chat node and shows it. After the user's own
     * send, the input box is cleared.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        messages.clear();
        for (DataSnapshot message : snapshot.getChildren()) {
            messages.add(message.getValue(ChatModel.class));
        }
        ChatAdminView view = chatWithAdminFragment.viewModel.view;
        if (view == null) {
            return;
        }
        view.setLoading(false);
        view.showChats(messages);
        if (chatWithAdminFragment.messageSent) {
            chatWithAdminFragment.messageSent = false;
            view.showEmptyState();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        ChatAdminView view = chatWithAdminFragment.viewModel.view;
        if (view != null) {
            view.setLoading(false);
            view.showError(error.getMessage());
        }
    }
}
