package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.data.repository.UserRepository;
import app.ui.base.BaseViewModel;

/**
 * Holds the chat helper and user repository that its factory passes in.
 */
public class ChatAdminPresenter extends BaseViewModel<ChatAdminView> {
    public final UserRepository userRepository;
    public final ChatNodeHelper chatRepo;

    public ChatAdminPresenter(ChatNodeHelper chatRepo, UserRepository userRepository) {
        this.chatRepo = chatRepo;
        this.userRepository = userRepository;
    }
}
