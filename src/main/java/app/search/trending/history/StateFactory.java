/*
 * Supplies the module's TrendingState through the static provideState or through get. Because
 * DoubleCheck wraps it, the component injects one shared state into the controller.
 */
package app.search.trending.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateFactory implements Factory<TrendingState> {
  public final TrendingBuilder.TrendingModule module;

  public StateFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static StateFactory create(TrendingBuilder.TrendingModule module) {
    return new StateFactory(module);
  }

  public static TrendingState provideState(TrendingBuilder.TrendingModule module) {
    TrendingState state = module.trendingState();
    // A null state from the module fails here with this message.
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }

  @Override
  public TrendingState get() {
    return provideState(module);
  }
}
