package visitor.arrived;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link ArrivedVisitorsPresenter} with constructor injection. */
public final class ArrivedVisitorsPresenterFactory implements Provider<ArrivedVisitorsPresenter> {
  public final Provider<UserInfoHelper> userInfoProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  @Override
  public ArrivedVisitorsPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    userInfoProvider.get();
    return new ArrivedVisitorsPresenter(repositoryProvider.get());
  }

  public ArrivedVisitorsPresenterFactory(Provider<UserInfoHelper> userInfoProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
