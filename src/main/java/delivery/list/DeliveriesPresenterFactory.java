package delivery.list;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link DeliveriesPresenter} with constructor injection. */
public final class DeliveriesPresenterFactory implements Provider<DeliveriesPresenter> {
  public final Provider<UserInfoHelper> userInfoProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  @Override
  public DeliveriesPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    userInfoProvider.get();
    return new DeliveriesPresenter(repositoryProvider.get());
  }

  public DeliveriesPresenterFactory(Provider<UserInfoHelper> userInfoProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
