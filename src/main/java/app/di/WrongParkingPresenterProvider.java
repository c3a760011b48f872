/*
 * Supplies a new WrongParkingPresenterImpl on each get(), built only from the HelperLogRepository
 * that repositoryProvider yields. Its raw get() returns Object, so callers must cast it.
 */
package app.di;

import app.data.repository.HelperLogRepository;
import app.helpers2.UserInfoHelper;
import parking.reported.WrongParkingPresenterImpl;
import java.util.Objects;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WrongParkingPresenterProvider implements Provider {
  // get() checks this only for null; none of its methods are called.
  public final AppModule module;

  public final Provider<UserInfoHelper> dataSourceProvider;

  public final Provider<HelperLogRepository> repositoryProvider;

  public WrongParkingPresenterProvider(
      AppModule module,
      Provider<UserInfoHelper> dataSourceProvider,
      Provider<HelperLogRepository> repositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // UserInfoHelper is fetched and dropped before the repository; an exception from it ends get()
    // before the repository is requested.
    dataSourceProvider.get();
    HelperLogRepository repository = repositoryProvider.get();
    // A null module throws NullPointerException here, after both dependencies were resolved.
    Objects.requireNonNull(module);
    return new WrongParkingPresenterImpl(repository);
  }
}
