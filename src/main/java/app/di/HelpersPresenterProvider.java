/*
 * Supplies a new HelpersPresenter on each get(), built only from the HelperLogRepository that
 * repositoryProvider yields. As a raw Provider, its get() returns Object, so callers must cast the
 * result.
 */
package app.di;

import app.data.repository.HelperLogRepository;
import app.helpers2.UserInfoHelper;
import app.helpers.presenter.HelpersPresenter;
import java.util.Objects;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpersPresenterProvider implements Provider {
  // get() checks this only for null and calls nothing on it.
  public final AppModule module;

  public final Provider<UserInfoHelper> dataSourceProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  public HelpersPresenterProvider(
      AppModule module,
      Provider<UserInfoHelper> dataSourceProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // The UserInfoHelper provider runs first and its result is dropped; if it throws, the
    // repository is never requested.
    dataSourceProvider.get();
    HelperLogRepository repository = repositoryProvider.get();
    // A null module throws NullPointerException here, before the presenter is built.
    Objects.requireNonNull(module);
    return new HelpersPresenter(repository);
  }
}
