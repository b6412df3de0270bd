/*
 * Dagger factory that supplies the TrendingImpressionTracker from the PageScope module's
 * trackHelper method, so the component can wrap it in a caching provider; get and
 * provideTrackHelper share one path.
 */
package lanbevio.store.trending;

import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<TrendingImpressionTracker> {

    public final StoreHotListBuilder.PageScope module;

    public TrackHelperFactory(StoreHotListBuilder.PageScope module) {
        this.module = module;
    }

    public static TrackHelperFactory create(StoreHotListBuilder.PageScope module) {
        return new TrackHelperFactory(module);
    }

    @Override
    public TrendingImpressionTracker get() {
        return provideTrackHelper(module);
    }

    public static TrendingImpressionTracker provideTrackHelper(StoreHotListBuilder.PageScope module) {
        TrendingImpressionTracker helper = module.trackHelper();
        // Throws a NullPointerException with this message when trackHelper returns null, instead
        // of handing null on.
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}
