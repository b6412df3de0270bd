/*
 * Supplies the page's FragmentActivity from the module scope to the injection graph. It asks the
 * module again on each get() and fails fast if the module returns null.
 */
package sku.param;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<FragmentActivity> {

    public final SkuPageParamBuilder.SkuPageParamScope module;

    public ActivityFactory(SkuPageParamBuilder.SkuPageParamScope module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        return provideActivity(module);
    }

    public static ActivityFactory create(SkuPageParamBuilder.SkuPageParamScope module) {
        return new ActivityFactory(module);
    }

    /**
     * Throws NullPointerException with a fixed message when provideContext() returns null, so this
     * path never yields a null activity.
     */
    public static FragmentActivity provideActivity(SkuPageParamBuilder.SkuPageParamScope instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
