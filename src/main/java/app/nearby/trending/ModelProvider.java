package app.nearby.trending;

import lanbevio.poi.hot.repo.PoiHotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the repository, taken from the scope's repository(). Each get() asks the scope again;
 * caching comes from DoubleCheck.
 */
public final class ModelProvider implements Factory<PoiHotRepository> {
    public final NearbyTrendingBuilder.NearbyTrendingScope module;

    public ModelProvider(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        this.module = nearbyTrendingScope;
    }

    public static ModelProvider create(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return new ModelProvider(nearbyTrendingScope);
    }

    /**
     * A null from repository() throws NullPointerException before it can reach the controller.
     */
    public static PoiHotRepository provideModel(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return (PoiHotRepository) Preconditions.checkNotNull(nearbyTrendingScope.repository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public PoiHotRepository get() {
        return provideModel(this.module);
    }
}
