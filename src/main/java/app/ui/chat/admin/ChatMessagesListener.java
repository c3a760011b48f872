package app.ui.chat.admin;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zenrarex.rehwasi.data.models.ChatModel;
import com.zenrarex.rehwasi.ui.users.conversion.ChatWithAdminFragment;

import java.util.ArrayList;

/**
 * Holds the fragment and admin list together. Both are stored as the references passed in.
 */
public class ChatWithAdminData implements ValueEventListener {
    public final ChatWithAdminFragment chatWithAdminFragment;
    public final ArrayList adminList;

    public ChatWithAdminData(ChatWithAdminFragment chatWithAdminFragment, ArrayList adminList) {
        this.chatWithAdminFragment = chatWithAdminFragment;
        this.adminList = adminList;
    }

    /**
     * Rebuilds adminList from every message of the chat node and shows it. After the user's own
     * send, the input box is cleared.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        adminList.clear();
        for (DataSnapshot message : snapshot.getChildren()) {
            adminList.add(message.getValue(ChatModel.class));
        }
        ChatAdminView view = chatWithAdminFragment.viewModel.view;
        if (view == null) {
            return;
        }
        view.setLoading(false);
        view.showChats(adminList);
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
