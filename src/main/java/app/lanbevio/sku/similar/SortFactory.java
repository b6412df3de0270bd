/*
 * Supplies the string that SkuGoodsComponent injects as the controller's award id, read from
 * SimilarItemsModule.getAwardId(). A null value throws a NullPointerException with the fixed
 * message.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortFactory implements Factory<String> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public SortFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideSort(module);
    }

    public static SortFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new SortFactory(module);
    }

    public static String provideSort(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.getAwardId(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
