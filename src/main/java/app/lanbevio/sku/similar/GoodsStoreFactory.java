/*
 * Builds the SkuGoodsStore that is injected as the controller's data model by returning
 * SimilarItemsModule.createLayoutHelper(). A null return fails with a NullPointerException
 * carrying the fixed message. Because SkuGoodsComponent wraps this in DoubleCheck, one store
 * instance is shared by every injection from that component.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsStoreFactory implements Factory<SkuGoodsStore> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public GoodsStoreFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SkuGoodsStore get() {
        return provideStore(module);
    }

    public static GoodsStoreFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new GoodsStoreFactory(module);
    }

    public static SkuGoodsStore provideStore(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.createLayoutHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
