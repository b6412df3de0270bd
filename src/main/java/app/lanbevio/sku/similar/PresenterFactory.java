/*
 * Supplies the SkuSimilarItemsPresenter by calling SimilarItemsModule.presenter(). A null
 * presenter throws a NullPointerException with the fixed message. SkuGoodsComponent wraps this
 * factory in DoubleCheck and passes the cached presenter to PresenterInjector when it injects
 * SkuSimilarController.
 */
package app.lanbevio.sku.similar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SkuSimilarItemsPresenter> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public PresenterFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public SkuSimilarItemsPresenter get() {
        return providePresenter(module);
    }

    public static PresenterFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new PresenterFactory(module);
    }

    public static SkuSimilarItemsPresenter providePresenter(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
