/*
 * Supplies a new UserAvailabilityPresenterImpl on each get(), built from the SessionRepository
 * that repositoryProvider yields. Because the Provider is raw, get() returns Object and callers
 * cast it.
 */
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
  // get() only tests this for null and never calls into it.
  public final AppModule module;

  public final Provider<AppInfoHelper> helperProvider;

  public final Provider<SessionRepository> repositoryProvider;

  public UserAvailabilityPresenterProvider(
      AppModule module,
      Provider<AppInfoHelper> helperProvider,
      Provider<SessionRepository> repositoryProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // The AppInfoHelper is still resolved first, though the presenter receives only the
    // repository.
    helperProvider.get();
    SessionRepository repository = repositoryProvider.get();
    // A null module throws NullPointerException here, once both the helper and the repository have
    // been resolved.
    Objects.requireNonNull(module);
    return new UserAvailabilityPresenterImpl(repository);
  }
}
