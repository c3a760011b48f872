package delivery.list;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link DeliveriesPresenter} with constructor injection. */
public final class DeliveriesPresenterFactory implements Provider<DeliveriesPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public DeliveriesPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    storeProvider.get();
    return new DeliveriesPresenter(componentProvider.get());
  }

  public DeliveriesPresenterFactory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
