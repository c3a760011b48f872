package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.data.repository.UserRepository;
import app.ui.base.BaseViewModel;

/**
 * Holds the chat helper and session store that its factory passes in.
 */
public class ChatAdminPresenter extends BaseViewModel<ChatAdminView> {
    public final UserRepository sessionStore;
    public final ChatNodeHelper chatRepo;

    public ChatAdminPresenter(ChatNodeHelper chatRepo, UserRepository sessionStore) {
        this.chatRepo = chatRepo;
        this.sessionStore = sessionStore;
    }
}
