/*
 * Supplies the module's Observable of position and query pairs, taken from observePairs, through
 * the static provideQueryObservable or through get. The component caches it with DoubleCheck and
 * injects it into the controller's trendingQueriesTitleObservable field.
 */
package app.search.trending.history;

import search.page.RecommendPosition;

import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

public final class QueryObservableFactory implements Factory<Observable<Pair<RecommendPosition, String>>> {
  public final TrendingBuilder.TrendingModule module;

  public QueryObservableFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static QueryObservableFactory create(TrendingBuilder.TrendingModule module) {
    return new QueryObservableFactory(module);
  }

  public static Observable<Pair<RecommendPosition, String>> provideQueryObservable(
      TrendingBuilder.TrendingModule module) {
    Observable<Pair<RecommendPosition, String>> queryObservable = module.observePairs();
    // A null stream from the module fails here, not later when the controller first subscribes.
    Preconditions.checkNotNull(queryObservable, "Cannot return null from a non-@Nullable @Provides method");
    return queryObservable;
  }

  @Override
  public Observable<Pair<RecommendPosition, String>> get() {
    return provideQueryObservable(module);
  }
}
