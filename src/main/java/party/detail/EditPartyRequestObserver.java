/*
 * Receives the result of a PartyPresenter's edit-party-request call and reports it to the
 * presenter's view; every callback checks that a view is attached before touching it.
 */
package party.detail;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import io.reactivex.observers.DisposableObserver;

/**
 * Edit result: loading on first, then off, followed by onPartyRequestUpdated or the parsed error
 * message.
 */
public class EditPartyRequestObserver extends DisposableObserver<QualStandardResponseList> {
    /**
     * Its view is read at each event, so a view detached mid-request is seen as null and skipped.
     */
    public final PartyPresenter presenter;

    public EditPartyRequestObserver(PartyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) presenter.view.setLoading(true);
    }

    @Override
    public void onNext(QualStandardResponseList value) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.onPartyRequestUpdated();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    /**
     * Nothing happens on completion; all UI work is done in onNext and onError.
     */
    @Override
    public void onComplete() {

    }
}
