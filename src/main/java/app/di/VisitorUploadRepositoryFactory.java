/*
 * Supplies a VisitorUploadRepository for each get(). The application, DeviceInfoHelper and API
 * providers are called once each, in that order, and then the module is checked for null. Nothing
 * is cached, so repeated calls ask every provider again. Instance sharing is left to those
 * providers.
 */
package app.di;

import android.app.Application;

import app.data.repository.VisitorUploadRepository;
import app.helpers2.DeviceInfoHelper;

import com.zenrarex.rehwasi.data.network.http.QApiCallInterface;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of VisitorUploadRepository. Each get() builds a new one from the application context, the
 * DeviceInfoHelper and the API.
 */
public final class VisitorUploadRepositoryFactory implements Provider<VisitorUploadRepository> {
    public final NetworkModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<DeviceInfoHelper> helperProvider;
    public final Provider<QApiCallInterface> apiProvider;

    public VisitorUploadRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<DeviceInfoHelper>
            helperProvider, Provider<QApiCallInterface> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public VisitorUploadRepository get() {
        Application application = applicationProvider.get();
        DeviceInfoHelper helper = helperProvider.get();
        QApiCallInterface api = apiProvider.get();
        // Because this check runs last, a null module still triggers all three provider calls.
        Objects.requireNonNull(module);
        // The repository receives getApplicationContext(), unlike TrainerSlotRepositoryFactory,
        // which passes the Application object.
        return new VisitorUploadRepository(application.getApplicationContext(), helper, api);
    }
}
