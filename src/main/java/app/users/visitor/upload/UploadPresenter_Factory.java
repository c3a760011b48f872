/*
 * Provider that builds a new UploadPresenter on each get call. It takes the
 * VisitorUploadRepository from its provider.
 */
package app.users.visitor.upload;

import app.data.repository.VisitorUploadRepository;
import app.helpers2.DeviceInfoHelper;
import javax.inject.Provider;

public final class UploadPresenter_Factory implements Provider<UploadPresenter> {
    public final Provider<VisitorUploadRepository> repositoryProvider;
    public final Provider<DeviceInfoHelper> serviceProvider;


    public UploadPresenter_Factory(Provider<DeviceInfoHelper> serviceProvider, Provider<VisitorUploadRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UploadPresenter get() {
        // The DeviceInfoHelper is fetched, but its result is not passed to the presenter.
        serviceProvider.get();
        return new UploadPresenter(repositoryProvider.get());
    }
}
