/*
 * Supplies the SkuParamPresenter from the module scope to the injection graph, calling presenter()
 * on each get() of this unwrapped factory.
 */
package sku.param;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SkuParamPresenter> {

    public final SkuPageParamBuilder.SkuPageParamScope module;

    public PresenterFactory(SkuPageParamBuilder.SkuPageParamScope module) {
        this.module = module;
    }

    @Override
    public SkuParamPresenter get() {
        return providePresenter(module);
    }

    public static PresenterFactory create(SkuPageParamBuilder.SkuPageParamScope module) {
        return new PresenterFactory(module);
    }

    /**
     * If presenter() returns null, this throws NullPointerException with a fixed message, so no
     * null presenter reaches the controller.
     */
    public static SkuParamPresenter providePresenter(SkuPageParamBuilder.SkuPageParamScope instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
