/*
 * Supplies the module's TrendingImpressionTracker through the static provideTrackHelper or through
 * get. The component wraps it in DoubleCheck, so its trackHelper method returns the same tracker
 * on every call.
 */
package app.search.trending.history;

import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<TrendingImpressionTracker> {
  public final TrendingBuilder.TrendingModule module;

  public TrackHelperFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static TrackHelperFactory create(TrendingBuilder.TrendingModule module) {
    return new TrackHelperFactory(module);
  }

  public static TrendingImpressionTracker provideTrackHelper(TrendingBuilder.TrendingModule module) {
    TrendingImpressionTracker trackHelper = module.trackHelper();
    // Fails with this message when the module returns null.
    Preconditions.checkNotNull(trackHelper, "Cannot return null from a non-@Nullable @Provides method");
    return trackHelper;
  }

  @Override
  public TrendingImpressionTracker get() {
    return provideTrackHelper(module);
  }
}
