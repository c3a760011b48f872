package visitor.arrived;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link ArrivedVisitorsPresenter} with constructor injection. */
public final class ArrivedVisitorsPresenterFactory implements Provider<ArrivedVisitorsPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public ArrivedVisitorsPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    storeProvider.get();
    return new ArrivedVisitorsPresenter(componentProvider.get());
  }

  public ArrivedVisitorsPresenterFactory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
