package helper.checkin;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link CheckInHelpersPresenter} with constructor injection. */
public final class CheckInHelpersPresenterFactory implements Provider<CheckInHelpersPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public CheckInHelpersPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    storeProvider.get();
    return new CheckInHelpersPresenter(componentProvider.get());
  }

  public CheckInHelpersPresenterFactory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
