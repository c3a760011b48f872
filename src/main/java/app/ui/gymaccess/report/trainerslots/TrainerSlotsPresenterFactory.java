package app.ui.gymaccess.report.trainerslots;

import app.data.repository.SettingsRepository;
import app.helpers2.NetworkInfoHelper;

/**
 * Supplies TrainerSlotsPresenter. Each get() builds a new presenter.
 */
public final class TrainerSlotsPresenterFactory implements k.a.a {

    public final k.a.a<NetworkInfoHelper> repositoryProvider;
    public final k.a.a<SettingsRepository> serviceProvider;

    public TrainerSlotsPresenterFactory(
            k.a.a<NetworkInfoHelper> repositoryProvider,
            k.a.a<SettingsRepository> serviceProvider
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
