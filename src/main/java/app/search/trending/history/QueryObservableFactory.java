package app.search.trending.history;

import search.page.RecommendPosition;

import o.a.r;

/**
 * Hands out the module's query observable. This is the stream injected into the controller,
 * distinct from the one QueryStreamFactory supplies for configWithKeyword().
 */
public final class QueryObservableFactory implements m.c.b<r<p.i<RecommendPosition, String>>> {
  public final TrendingBuilder.TrendingModule module;

  public QueryObservableFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static QueryObservableFactory create(TrendingBuilder.TrendingModule module) {
    return new QueryObservableFactory(module);
  }

  public static r<p.i<RecommendPosition, String>> provideQueryObservable(
      TrendingBuilder.TrendingModule module) {
    r<p.i<RecommendPosition, String>> queryObservable = module.queryObservable();
    m.c.c_2.a(queryObservable, "Cannot return null from a non-@Nullable @Provides method");
    return queryObservable;
  }

  @Override
  public r<p.i<RecommendPosition, String>> get() {
    return provideQueryObservable(module);
  }
}
