/*
 * Gives Dagger the presenter that the scope's presenter() returns, via a Factory that stores the
 * scope and delegates get() to the static providePresenter. Nothing is cached, so each get() calls
 * presenter() again.
 */
package app.nearby.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<NearbyTrendingPresenter> {
    public final NearbyTrendingBuilder.NearbyTrendingScope module;

    public PresenterProvider(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        this.module = nearbyTrendingScope;
    }

    public static PresenterProvider create(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return new PresenterProvider(nearbyTrendingScope);
    }

    /**
     * Fails fast with a NullPointerException if presenter() returns null, so no injected field
     * ever holds null.
     */
    public static NearbyTrendingPresenter providePresenter(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return (NearbyTrendingPresenter) Preconditions.checkNotNull(nearbyTrendingScope.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public NearbyTrendingPresenter get() {
        return providePresenter(this.module);
    }
}
