/*
 * Supplies the SkuPageInfoV3 handed to the controller, read from
 * SimilarItemsModule.getSkuPageInfo() through the static providePageInfo. A null value throws a
 * NullPointerException with the fixed message rather than being injected. SkuGoodsComponent caches
 * the result with DoubleCheck.
 */
package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageInfoFactory implements Factory<SkuPageInfoV3> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public PageInfoFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SkuPageInfoV3 get() {
        return providePageInfo(module);
    }

    public static PageInfoFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new PageInfoFactory(module);
    }

    public static SkuPageInfoV3 providePageInfo(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.getSkuPageInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
