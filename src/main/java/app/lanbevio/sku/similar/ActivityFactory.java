/*
 * Supplies the FragmentActivity for the similar-items screen by asking
 * SimilarItemsModule.provideContext(). Both get() and the static provideActivity end in that call,
 * and a null result fails at once with a NullPointerException carrying the fixed message.
 * SkuGoodsComponent wraps this factory in DoubleCheck, so the module is asked only once per
 * component.
 */
package app.lanbevio.sku.similar;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<FragmentActivity> {
    public final SimilarItemsBuilder.SimilarItemsModule module;

    public ActivityFactory(SimilarItemsBuilder.SimilarItemsModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        return provideActivity(module);
    }

    public static ActivityFactory create(SimilarItemsBuilder.SimilarItemsModule module) {
        return new ActivityFactory(module);
    }

    public static FragmentActivity provideActivity(SimilarItemsBuilder.SimilarItemsModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
