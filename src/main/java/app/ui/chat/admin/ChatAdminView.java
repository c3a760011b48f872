/*
 * Callbacks a chat-admin screen implements, so presenters and listeners can drive its loading,
 * empty, list and open-chat states.
 */
package app.ui.chat.admin;

import com.zenrarex.rehwasi.data.models.ChatModel;

import app.ui.base.ViewContract;

import java.util.List;

public interface ChatAdminView extends ViewContract {

    void onChatsLoaded();

    void showMessage(String message);

    void showEmptyState();

    void showChats(List<ChatModel> chats);

    void setLoading(boolean loading);

    void openChat(ChatModel item);
}
