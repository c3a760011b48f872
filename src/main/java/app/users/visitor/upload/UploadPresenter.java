/*
 * View model for visitor uploads. It holds the repository that observers and callbacks use to
 * reach the upload API and the authorization store.
 */
package app.users.visitor.upload;

import app.data.repository.VisitorUploadRepository;
import app.ui.base.BaseViewModel;

public class UploadPresenter extends BaseViewModel<UploadView> {
    public final VisitorUploadRepository repository;

    public UploadPresenter(VisitorUploadRepository repository) {
        this.repository = repository;
    }
}
