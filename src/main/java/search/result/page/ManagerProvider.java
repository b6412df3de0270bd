/*
 * Dagger Factory that supplies the ScreenshotShare built by a module's createModel().
 * SearchActionComponent caches the result, injects it into the controller and returns the same
 * object from getRepository().
 */
package search.result.page;

import app.share.sharing.screenshot.ScreenshotShare;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerProvider implements Factory<ScreenshotShare> {
  public final SearchResultBuilder.SearchResultScope module;

  public ManagerProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static ManagerProvider create(SearchResultBuilder.SearchResultScope module) {
    return new ManagerProvider(module);
  }

  // Each call runs createModel() again. A null result fails right away with NullPointerException
  // instead of reaching a consumer.
  public static ScreenshotShare provideManager(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenshotShare get() {
    return provideManager(module);
  }
}
