package app.di;

import app.data.repository.SessionRepository;
import app.helpers2.AppInfoHelper;
import app.user.verify.UserAvailabilityPresenterImpl;
import java.util.Objects;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAvailabilityPresenterProvider implements Provider {
  public final AppModule module;

  public final Provider<AppInfoHelper> orderRepositoryProvider;

  public final Provider<SessionRepository> orderRepositoryImplProvider;

  public UserAvailabilityPresenterProvider(
      AppModule module,
      Provider<AppInfoHelper> orderRepositoryProvider,
      Provider<SessionRepository> orderRepositoryImplProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderRepositoryImplProvider = orderRepositoryImplProvider;
  }

  @Override
  public Object get() {
    // The AppInfoHelper is still resolved first, though the presenter receives only the
    // repository.
    orderRepositoryProvider.get();
    SessionRepository orderRepository = orderRepositoryImplProvider.get();
    Objects.requireNonNull(module);
    return new UserAvailabilityPresenterImpl(orderRepository);
  }
}
