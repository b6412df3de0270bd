/*
 * Supplies the SkuTrackHelper by calling SimilarItemsModule.trackHelper(). A null helper throws a
 * NullPointerException with the fixed message. Under SkuGoodsComponent's DoubleCheck the module is
 * asked once, so every injected controller shares the helper and its goodsId.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperFactory implements Factory<SkuTrackHelper> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public TrackHelperFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SkuTrackHelper get() {
        return provideTrackHelper(module);
    }

    public static TrackHelperFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new TrackHelperFactory(module);
    }

    public static SkuTrackHelper provideTrackHelper(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
