/*
 * Provider that creates a new NotArrivedVisitorsPresenter on every get call, passing it the
 * repository from componentProvider. storeProvider.get() is also called, but its value is dropped,
 * so the presenter depends only on the repository.
 */
package app.visitors.notarrived;

import javax.inject.Provider;

import app.helpers2.UserInfoHelper;
import app.data.repository.HelperLogRepository;

/** Factory class for creating instances of {@link NotArrivedVisitorsPresenter} with constructor injection. */
public final class NotArrivedVisitorsPresenter_Factory implements Provider<NotArrivedVisitorsPresenter> {
  public final Provider<UserInfoHelper> storeProvider;

  public final Provider<HelperLogRepository> componentProvider;

  @Override
  public NotArrivedVisitorsPresenter get() {
    storeProvider.get();
    return new NotArrivedVisitorsPresenter(componentProvider.get());
  }

  public NotArrivedVisitorsPresenter_Factory(Provider<UserInfoHelper> storeProvider,
      Provider<HelperLogRepository> componentProvider) {
    this.storeProvider = storeProvider;
    this.componentProvider = componentProvider;
  }
}
