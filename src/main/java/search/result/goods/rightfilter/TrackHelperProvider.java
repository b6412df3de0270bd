/*
 * Dagger factory for the GoodsFilterTracker held by the page module, which the component caches
 * and injects into the controller as its track helper.
 */
package search.result.goods.rightfilter;

import app.search.goodsfilter.track.GoodsFilterTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class TrackHelperProvider implements Factory<GoodsFilterTracker> {
    public final PageModule module;

    public TrackHelperProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static TrackHelperProvider create(PageModule pageModule) {
        return new TrackHelperProvider(pageModule);
    }

    public static GoodsFilterTracker provideTrackHelper(PageModule pageModule) {
        // A null tracker from trackHelper() throws a NullPointerException with this message.
        return Preconditions.checkNotNull(pageModule.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsFilterTracker get() {
        return provideTrackHelper(this.module);
    }
}
