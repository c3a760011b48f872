package app.ui.chat.admin;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

public class ChatAdminObserver extends j.a.n.a {
    public final ChatAdminPresenter presenter;

    /**
     * Tells the view loading finished, but only while a view is attached. A detached screen is
     * never touched.
     */
    @Override
    public void g(Object obj){
        QualStandardResponseList listItem = (QualStandardResponseList) obj;
        final ChatAdminView view = presenter.view;
        if (view != null) {
            view.onChatsLoaded();
        }
    }

    @Override
    public void a() {
    }

    /**
     * Shows the parsed error message, and is skipped when no view is attached.
     */
    @Override
    public void c(Throwable error){
        final ChatAdminView view = presenter.view;
        if (view != null) {
            view.showError(presenter.parseError(error).getMessage());
        }
    }

    @Override
    public void e() {
    }

    public ChatAdminObserver(ChatAdminPresenter presenter) {
        this.presenter = presenter;
    }
}
