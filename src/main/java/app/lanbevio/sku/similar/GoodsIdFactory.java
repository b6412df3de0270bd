/*
 * Supplies the goods id string that SkuGoodsComponent injects as the controller's intent good id,
 * taken from SimilarItemsModule.getGoodId(). A null id throws a NullPointerException with the
 * fixed message. Under DoubleCheck the module is read only once.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsIdFactory implements Factory<String> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public GoodsIdFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideGoodsId(module);
    }

    public static GoodsIdFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new GoodsIdFactory(module);
    }

    public static String provideGoodsId(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.getGoodId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
