package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Builds the admin chat presenter from two providers.
 */
public final class ChatAdminPresenterFactory implements Provider {
    public final Provider<ChatNodeHelper> chatRepoProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    public ChatAdminPresenterFactory(Provider<ChatNodeHelper> chatRepoProvider, Provider<UserRepository> userRepositoryProvider) {
        this.chatRepoProvider = chatRepoProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Each call asks both providers again and returns a new presenter.
     */
    @Override
    public Object get() {
        return new ChatAdminPresenter(this.chatRepoProvider.get(), this.userRepositoryProvider.get());
    }
}
