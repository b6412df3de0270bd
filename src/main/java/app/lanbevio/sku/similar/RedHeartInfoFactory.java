/*
 * Supplies the SkuRedHeartInfo injected into the controller, read from
 * SimilarItemsModule.getRedHeartInfo() through the static provideRedHeartInfo. A null value is
 * rejected with a NullPointerException carrying the fixed message. Under SkuGoodsComponent's
 * DoubleCheck the module is asked only once, so every injection sees the same object.
 */
package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedHeartInfoFactory implements Factory<SkuRedHeartInfo> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public RedHeartInfoFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SkuRedHeartInfo get() {
        return provideRedHeartInfo(module);
    }

    public static RedHeartInfoFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new RedHeartInfoFactory(module);
    }

    public static SkuRedHeartInfo provideRedHeartInfo(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.getRedHeartInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
