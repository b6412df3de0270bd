/*
 * Dagger factory that hands out the PoiFilterType PublishSubject returned by the module's
 * actionSubject(). The component memoizes it and uses it both as the fragment's
 * trackReloadFilterDataSubject and as the value of stickerSortSubject().
 */
package app.poi.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.poi.model.PoiFilterType;
import io.reactivex.subjects.PublishSubject;

public final class ActionSubjectProvider implements Factory<PublishSubject<PoiFilterType>> {

  public final SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

  public ActionSubjectProvider(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    this.appDependencies = appDependencies;
  }

  public static ActionSubjectProvider create(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
    return new ActionSubjectProvider(appDependencies);
  }

  /**
   * Static, so the value can be obtained without a factory instance; a null from the module throws
   * NullPointerException here.
   */
  public static PublishSubject<PoiFilterType> provideActionSubject(SearchResultPoiBuilder.SearchResultPoiModule instance) {
    return Preconditions.checkNotNull(instance.actionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<PoiFilterType> get() {
    return provideActionSubject(appDependencies);
  }
}
