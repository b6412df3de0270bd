/*
 * Supplies the SearchWordTracker from the scope's trackHelper() to Dagger, through a Factory that
 * keeps the scope and forwards get() to the static provideTrackHelper. Each get() asks the scope
 * again, with no caching here.
 */
package app.nearby.trending;

import lanbevio.search.track.SearchWordTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperProvider implements Factory<SearchWordTracker> {
    public final NearbyTrendingBuilder.NearbyTrendingScope module;

    public TrackHelperProvider(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        this.module = nearbyTrendingScope;
    }

    public static TrackHelperProvider create(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return new TrackHelperProvider(nearbyTrendingScope);
    }

    /**
     * A null from trackHelper() becomes a NullPointerException with this message instead of
     * reaching the caller.
     */
    public static SearchWordTracker provideTrackHelper(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return (SearchWordTracker) Preconditions.checkNotNull(nearbyTrendingScope.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SearchWordTracker get() {
        return provideTrackHelper(this.module);
    }
}
