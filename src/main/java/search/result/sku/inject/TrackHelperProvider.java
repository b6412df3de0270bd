/*
 * Supplies the SkuTracker from the module's trackHelper(), throwing a NullPointerException if it
 * is null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import app.search.goods.sku.SkuTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperProvider implements Factory<SkuTracker> {
    public final ResultSkuBuilder.Module module;

    public TrackHelperProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static TrackHelperProvider create(ResultSkuBuilder.Module module) {
        return new TrackHelperProvider(module);
    }

    /**
     * Cached by the component, so the page's trackHelper field and getTrackHelper() share one
     * tracker.
     */
    public static SkuTracker provideTrackHelper(ResultSkuBuilder.Module module) {
        return (SkuTracker)Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkuTracker get() {
        return provideTrackHelper(this.module);
    }
}
