package visitor.declined;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link DeclinedVisitorsPresenter} with constructor injection. */
public final class DeclinedVisitorsPresenterFactory implements Provider<DeclinedVisitorsPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public DeclinedVisitorsPresenter get() {
    // The helper is fetched only for its effect; the presenter takes just the repository.
    storeProvider.get();
    return new DeclinedVisitorsPresenter(componentProvider.get());
  }

  public DeclinedVisitorsPresenterFactory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
