/*
 * Supplies the SimilarItemsV3Dialog by calling SimilarItemsModule.provideDialog() through the
 * static provideDialog. A null result throws a NullPointerException with the fixed message instead
 * of reaching the controller. SkuGoodsComponent caches it with DoubleCheck, so every injection
 * from one component gets the same dialog.
 */
package app.lanbevio.sku.similar;

import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<SimilarItemsV3Dialog> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public DialogFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SimilarItemsV3Dialog get() {
        return provideDialog(module);
    }

    public static DialogFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new DialogFactory(module);
    }

    public static SimilarItemsV3Dialog provideDialog(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
