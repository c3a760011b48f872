package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.repository.SessionStore;

/**
 * Builds the admin chat presenter from two providers.
 */
public final class ChatAdminPresenterFactory implements k.a.a {
    public final k.a.a<ChatNodeHelper> chatRepoProvider;
    public final k.a.a<SessionStore> sessionStoreProvider;

    public ChatAdminPresenterFactory(k.a.a<ChatNodeHelper> chatRepoProvider, k.a.a<SessionStore> sessionStoreProvider) {
        this.chatRepoProvider = chatRepoProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Each call asks both providers again and returns a new presenter.
     */
    @Override
    public Object get() {
        return new ChatAdminPresenter(this.chatRepoProvider.get(), this.sessionStoreProvider.get());
    }
}
