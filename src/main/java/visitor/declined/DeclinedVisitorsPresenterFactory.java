package visitor.declined;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link DeclinedVisitorsPresenter} with constructor injection. */
public final class DeclinedVisitorsPresenterFactory implements Provider<DeclinedVisitorsPresenter> {
  public final Provider<UserInfoHelper> userInfoProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  @Override
  public DeclinedVisitorsPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    userInfoProvider.get();
    return new DeclinedVisitorsPresenter(repositoryProvider.get());
  }

  public DeclinedVisitorsPresenterFactory(Provider<UserInfoHelper> userInfoProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
