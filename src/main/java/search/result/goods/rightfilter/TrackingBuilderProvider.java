/*
 * Dagger factory for the page module's GoodsCountFetcher; the component caches it and injects it
 * into the controller through injectCallback.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class TrackingBuilderProvider implements Factory<GoodsCountFetcher> {
    public final PageModule module;

    public TrackingBuilderProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static TrackingBuilderProvider create(PageModule pageModule) {
        return new TrackingBuilderProvider(pageModule);
    }

    public static GoodsCountFetcher provideTrackingBuilder(PageModule pageModule) {
        // Each call reads goodsCountFetcher() again; a null result throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(pageModule.goodsCountFetcher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsCountFetcher get() {
        return provideTrackingBuilder(this.module);
    }
}
