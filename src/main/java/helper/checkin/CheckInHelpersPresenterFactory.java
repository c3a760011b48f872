package helper.checkin;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link CheckInHelpersPresenter} with constructor injection. */
public final class CheckInHelpersPresenterFactory implements Provider<CheckInHelpersPresenter> {
  public final Provider<UserInfoHelper> userInfoProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  @Override
  public CheckInHelpersPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    userInfoProvider.get();
    return new CheckInHelpersPresenter(repositoryProvider.get());
  }

  public CheckInHelpersPresenterFactory(Provider<UserInfoHelper> userInfoProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
