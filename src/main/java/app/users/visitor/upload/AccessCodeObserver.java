/*
 * Handles the access code response for UploadPresenter. It shows loading while the request runs,
 * then either passes the returned code data to the view's dialog or shows the parsed error. Each
 * callback does nothing while presenter.view is null.
 */
package app.users.visitor.upload;

import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import app.renvolix.AccessCodeResponse;
import io.reactivex.observers.DisposableObserver;

public class AccessCodeObserver extends DisposableObserver {

    public final UploadPresenter presenter;

    public AccessCodeObserver(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        if (presenter.view != null) {
            presenter.view.setLoading(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            presenter.view.showError(presenter.parseError(e).getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object response) {
        QualStandardResponse<AccessCodeResponse> genericResponse = (QualStandardResponse<AccessCodeResponse>) response;
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            // getData may be null if the response carries none. It is passed to
            // showAccessCodeDialog as is.
            presenter.view.showAccessCodeDialog(genericResponse.getData());
        }
    }
}
