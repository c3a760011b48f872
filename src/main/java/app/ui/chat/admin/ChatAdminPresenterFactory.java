/*
 * A Provider that builds a new ChatAdminPresenter on each get() call.
 */
package app.ui.chat.admin;

import app.helpers2.ChatNodeHelper;
import app.data.repository.ChatRepository;

import javax.inject.Provider;

public final class ChatAdminPresenterFactory implements Provider {
    public final Provider<ChatNodeHelper> chatNodeHelperProvider;
    public final Provider<ChatRepository> chatRepositoryProvider;

    public ChatAdminPresenterFactory(Provider<ChatNodeHelper> chatNodeHelperProvider, Provider<ChatRepository> chatRepositoryProvider) {
        this.chatNodeHelperProvider = chatNodeHelperProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public Object get() {
        // The dependencies are taken from their providers at call time, not when the factory is
        // built.
        return new ChatAdminPresenter(this.chatNodeHelperProvider.get(), this.chatRepositoryProvider.get());
    }
}
