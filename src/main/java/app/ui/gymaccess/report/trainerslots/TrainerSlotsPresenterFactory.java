package app.ui.gymaccess.report.trainerslots;

import app.data.repository.SettingsRepository;
import app.helpers2.NetworkInfoHelper;

import javax.inject.Provider;

/**
 * Supplies TrainerSlotsPresenter. Each get() builds a new presenter.
 */
public final class TrainerSlotsPresenterFactory implements Provider {

    public final Provider<NetworkInfoHelper> repositoryProvider;
    public final Provider<SettingsRepository> serviceProvider;

    public TrainerSlotsPresenterFactory(
            Provider<NetworkInfoHelper> repositoryProvider,
            Provider<SettingsRepository> serviceProvider
    ) {

        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every get(), but only the settings repository reaches the
        // presenter.
        NetworkInfoHelper repository = repositoryProvider.get();
        SettingsRepository service = serviceProvider.get();
        return new TrainerSlotsPresenter(service);
    }
}
