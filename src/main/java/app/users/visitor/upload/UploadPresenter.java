package app.users.visitor.upload;

import app.data.repository.ProfileRepository;
import app.ui.base.BaseViewModel;

/**
 * Holds the profile repository that ImageCropCallback uses for visitor image uploads.
 */
public class UploadPresenter extends BaseViewModel<UploadView> {
    public final ProfileRepository repository;

    public UploadPresenter(ProfileRepository repository) {
        this.repository = repository;
    }
}
