package app.search.trending.history;

import search.page.RecommendPosition;

import o.a.x;

/**
 * Hands out the module's query stream, which backs configWithKeyword(). The controller itself
 * receives the observable from QueryObservableFactory instead.
 */
public final class QueryStreamFactory implements m.c.b<x<p.i<RecommendPosition, String>>> {
  public final TrendingBuilder.TrendingModule module;

  public QueryStreamFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static QueryStreamFactory create(TrendingBuilder.TrendingModule module) {
    return new QueryStreamFactory(module);
  }

  public static x<p.i<RecommendPosition, String>> provideQueryStream(TrendingBuilder.TrendingModule module) {
    x<p.i<RecommendPosition, String>> queryStream = module.queryStream();
    m.c.c_2.a(queryStream, "Cannot return null from a non-@Nullable @Provides method");
    return queryStream;
  }

  @Override
  public x<p.i<RecommendPosition, String>> get() {
    return provideQueryStream(module);
  }
}
