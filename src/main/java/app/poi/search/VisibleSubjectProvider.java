/*
 * Dagger factory for the Boolean PublishSubject from the module's visibleSubject(). Once the
 * component memoizes it, it becomes the fragment's updateFilterTitleSubject and the value of
 * stickerVisibilitySubject().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class VisibleSubjectProvider implements Factory<PublishSubject<Boolean>> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public VisibleSubjectProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static VisibleSubjectProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new VisibleSubjectProvider(appDependencies);
  }

  public static PublishSubject<Boolean> provideVisibleSubject(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.visibleSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Not the subject behind stickerBooleanSubject(), which the component reads from the activity
   * dependency instead.
   */
  @Override
  public PublishSubject<Boolean> get() {
    return provideVisibleSubject(appDependencies);
  }
}
