package app.users.visitor.upload;

import app.data.repository.ProfileRepository;
import app.helpers2.DeviceInfoHelper;

public final class UploadPresenter_Factory implements k.a.a<UploadPresenter> {
    public final k.a.a<ProfileRepository> repositoryProvider;
    public final k.a.a<DeviceInfoHelper> serviceProvider;


    public UploadPresenter_Factory(k.a.a<DeviceInfoHelper> serviceProvider, k.a.a<ProfileRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UploadPresenter get() {
        // The DeviceInfoHelper result is discarded, and only the repository reaches the presenter.
        // Each get() builds a new presenter.
        serviceProvider.get();
        return new UploadPresenter(repositoryProvider.get());
    }
}
