package app.ui.gymaccess.report.trainerslots;

import app.data.repository.SettingsRepository;
import app.helpers2.NetworkInfoHelper;

import javax.inject.Provider;

/**
 * Supplies TrainerSlotsPresenter. Each get() builds a new presenter.
 */
public final class TrainerSlotsPresenterFactory implements Provider {

    public final Provider<NetworkInfoHelper> networkInfoProvider;
    public final Provider<SettingsRepository> serviceProvider;

    public TrainerSlotsPresenterFactory(
            Provider<NetworkInfoHelper> networkInfoProvider,
            Provider<SettingsRepository> serviceProvider
    ) {

        this.networkInfoProvider = networkInfoProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every get(), but only the settings repository reaches the
        // presenter.
        NetworkInfoHelper networkInfo = networkInfoProvider.get();
        SettingsRepository service = serviceProvider.get();
        return new TrainerSlotsPresenter(service);
    }
}
