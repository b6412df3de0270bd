/*
 * Supplies the MultiTypeAdapter held by the nearby-trending scope to Dagger, as a Factory whose
 * get() delegates to the static provideAdapter with the stored scope. Nothing is cached here, so
 * each get() asks getAdapter() again.
 */
package app.nearby.trending;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final NearbyTrendingBuilder.NearbyTrendingScope module;

    public AdapterProvider(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        this.module = nearbyTrendingScope;
    }

    public static AdapterProvider create(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return new AdapterProvider(nearbyTrendingScope);
    }

    /**
     * Dagger's checkNotNull turns a null from getAdapter() into a NullPointerException carrying
     * the message, so a caller never receives null.
     */
    public static MultiTypeAdapter provideAdapter(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return (MultiTypeAdapter) Preconditions.checkNotNull(nearbyTrendingScope.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
