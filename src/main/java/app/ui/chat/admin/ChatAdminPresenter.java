package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.repository.SessionStore;
import app.ui.base.BaseViewModel;

/**
 * Holds the chat helper and session store that its factory passes in.
 */
public class ChatAdminPresenter extends BaseViewModel<ChatAdminView> {
    public final SessionStore sessionStore;
    public final ChatNodeHelper chatRepo;

    public ChatAdminPresenter(ChatNodeHelper chatRepo, SessionStore sessionStore) {
        this.chatRepo = chatRepo;
        this.sessionStore = sessionStore;
    }
}
