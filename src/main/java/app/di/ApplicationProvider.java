/*
 * Supplies the Application stored in an AppContextModule, throwing NullPointerException with a
 * fixed message whenever that field is null at the moment get() runs.
 */
package app.di;

import java.util.Objects;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationProvider implements Provider {
  public final AppContextModule appContextModule;

  public ApplicationProvider(AppContextModule appContextModule) {
    this.appContextModule = appContextModule;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        appContextModule.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
