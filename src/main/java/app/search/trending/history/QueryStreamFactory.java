/*
 * Supplies the Observer side for position and query pairs, taken from the module's pairObservable,
 * through the static provideQueryStream or through get. The component caches it with DoubleCheck
 * and exposes it as configWithKeyword, so callers push pairs into it rather than read from it.
 */
package app.search.trending.history;

import search.page.RecommendPosition;

import io.reactivex.Observer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

public final class QueryStreamFactory implements Factory<Observer<Pair<RecommendPosition, String>>> {
  public final TrendingBuilder.TrendingModule module;

  public QueryStreamFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static QueryStreamFactory create(TrendingBuilder.TrendingModule module) {
    return new QueryStreamFactory(module);
  }

  public static Observer<Pair<RecommendPosition, String>> provideQueryStream(TrendingBuilder.TrendingModule module) {
    Observer<Pair<RecommendPosition, String>> queryStream = module.pairObservable();
    // Fails at once with this message when the module returns null.
    Preconditions.checkNotNull(queryStream, "Cannot return null from a non-@Nullable @Provides method");
    return queryStream;
  }

  @Override
  public Observer<Pair<RecommendPosition, String>> get() {
    return provideQueryStream(module);
  }
}
