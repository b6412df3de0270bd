/*
 * Supplies the SkuPageTracker from a RightFilterBuilder.Module. The component caches it and passes
 * it to the controller through setTrackHelper.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sku.page.track.SkuPageTracker;

public final class TrackHelperProvider implements Factory<SkuPageTracker> {
    public final RightFilterBuilder.Module module;

    public TrackHelperProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public SkuPageTracker get() {
        return provideTrackHelper(module);
    }

    public static TrackHelperProvider create(RightFilterBuilder.Module module) {
        return new TrackHelperProvider(module);
    }

    public static SkuPageTracker provideTrackHelper(RightFilterBuilder.Module instance) {
        // Calls module.trackHelper() each time, with caching left to the wrapping provider. A null
        // tracker throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
