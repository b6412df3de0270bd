/*
 * Supplies the XhsActivity held by a RightFilterBuilder.Module. Both get and the static
 * provideActivity read the module, so the component can wrap this factory in a caching provider.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final RightFilterBuilder.Module module;

    public ActivityProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(module);
    }

    public static ActivityProvider create(RightFilterBuilder.Module module) {
        return new ActivityProvider(module);
    }

    public static XhsActivity provideActivity(RightFilterBuilder.Module instance) {
        // Each call asks module.activity() again. A null result throws NullPointerException with
        // this message rather than reaching the controller.
        return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
