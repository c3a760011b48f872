package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.data.repository.ChatRepository;
import app.ui.base.BaseViewModel;

/**
 * Holds the chat helper and user repository that its factory passes in.
 */
public class ChatAdminPresenter extends BaseViewModel<ChatAdminView> {
    public final ChatRepository chatRepository;
    public final ChatNodeHelper chatNodeHelper;

    public ChatAdminPresenter(ChatNodeHelper chatNodeHelper, ChatRepository chatRepository) {
        this.chatNodeHelper = chatNodeHelper;
        this.chatRepository = chatRepository;
    }
}
