/*
 * Handles the image upload response for UploadPresenter. It shows loading while the upload runs,
 * then passes the uploaded file data to the view or shows the parsed error. Each callback does
 * nothing while presenter.view is null.
 */
package app.users.visitor.upload;

import com.zenrarex.rehwasi.data.models.FileUpload;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;

import io.reactivex.observers.DisposableObserver;

public class UploadObserver extends DisposableObserver {

    public final UploadPresenter presenter;

    public UploadObserver(UploadPresenter presenter) {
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
        QualStandardResponse<FileUpload> genericResponse = (QualStandardResponse<FileUpload>) response;
        if (presenter.view != null) {
            presenter.view.setLoading(false);
            // getData is passed through unchanged, so a response without data reaches
            // onImageUploaded as null.
            presenter.view.onImageUploaded(genericResponse.getData());
        }
    }
}
