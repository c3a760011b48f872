/*
 * Receives the result of a PartyPresenter's cancel-party-request call and reports it to the
 * presenter's view; every callback first checks that a view is attached.
 */
package party.detail;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponseList;

import io.reactivex.observers.DisposableObserver;

/**
 * Cancel result: loading on first, then off, followed by onPartyRequestCancelled or the parsed error
 * message.
 */
public class CancelPartyRequestObserver extends DisposableObserver<QualStandardResponseList> {
    /**
     * Its view is read at each event, so a view detached while the request runs is seen as null
     * and left alone.
     */
    public final PartyPresenter presenter;

    public CancelPartyRequestObserver(PartyPresenter presenter) {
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
            presenter.view.onPartyRequestCancelled();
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
     * Completion does nothing; the UI is updated only in onNext and onError.
     */
    @Override
    public void onComplete() {

    }
}
