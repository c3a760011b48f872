/*
 * Relays an Rx stream's events to the presenter's current view. Each onNext tells the view that
 * chats are loaded, and onError shows the message from the presenter's parseError. Both do nothing
 * when no view is set, and onStart and onComplete are empty.
 */
package app.ui.chat.admin;

import io.reactivex.observers.DisposableObserver;

public class ChatAdminObserver extends DisposableObserver {
    public final ChatAdminPresenter presenter;

    @Override
    public void onNext(Object obj){
        final ChatAdminView view = presenter.view;
        if (view != null) {
            view.onChatsLoaded();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error){
        final ChatAdminView view = presenter.view;
        if (view != null) {
            view.showError(presenter.parseError(error).getMessage());
        }
    }

    @Override
    public void onStart() {
    }

    public ChatAdminObserver(ChatAdminPresenter presenter) {
        this.presenter = presenter;
    }
}
