/*
 * Supplies the FilterTagGroupAdapter built by a RightFilterBuilder.Module. The component stores it
 * in trackerProvider and injects it into the controller as the tag-group item binder.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sku.filter.taggroup.FilterTagGroupAdapter;

public final class HelperProvider implements Factory<FilterTagGroupAdapter> {
    public final RightFilterBuilder.Module module;

    public HelperProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public FilterTagGroupAdapter get() {
        return provideHelper(module);
    }

    public static HelperProvider create(RightFilterBuilder.Module module) {
        return new HelperProvider(module);
    }

    public static FilterTagGroupAdapter provideHelper(RightFilterBuilder.Module instance) {
        // Calls module.createFilterModel() on each call, so an uncached use of this factory can
        // yield a new adapter every time. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.createFilterModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
