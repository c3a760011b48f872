/*
 * Provider that builds a new TrainerSlotsPresenter on each get(), taking the repository from
 * serviceProvider.
 */
package app.ui.gymaccess.report.trainerslots;

import app.data.repository.TrainerSlotRepository;
import app.helpers2.NetworkInfoHelper;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object rather than the
 * presenter type.
 */
public final class TrainerSlotsPresenterFactory implements Provider {

    public final Provider<NetworkInfoHelper> networkInfoProvider;
    public final Provider<TrainerSlotRepository> serviceProvider;

    public TrainerSlotsPresenterFactory(
            Provider<NetworkInfoHelper> networkInfoProvider,
            Provider<TrainerSlotRepository> serviceProvider
    ) {

        this.networkInfoProvider = networkInfoProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        NetworkInfoHelper networkInfo = networkInfoProvider.get();
        TrainerSlotRepository service = serviceProvider.get();
        // A new presenter is returned on every call; none is cached.
        return new TrainerSlotsPresenter(service);
    }
}
