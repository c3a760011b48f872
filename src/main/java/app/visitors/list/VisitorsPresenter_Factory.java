/*
 * Provider that builds a new VisitorsPresenter from the repository provider on each get call. The
 * store provider is also invoked, but its result is discarded, so only the repository reaches the
 * presenter.
 */
package app.visitors.list;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link VisitorsPresenter} with constructor injection. */
public final class VisitorsPresenter_Factory implements Provider<VisitorsPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public VisitorsPresenter get() {
    storeProvider.get();
    return new VisitorsPresenter(componentProvider.get());
  }

  public VisitorsPresenter_Factory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
