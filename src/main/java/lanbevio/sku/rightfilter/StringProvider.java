/*
 * Supplies a String from a RightFilterBuilder.Module's getFilterCount. The component stores it in
 * secondStringProvider and passes it to setInitFilterCount.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
    public final RightFilterBuilder.Module module;

    public StringProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideString(module);
    }

    public static StringProvider create(RightFilterBuilder.Module module) {
        return new StringProvider(module);
    }

    public static String provideString(RightFilterBuilder.Module instance) {
        // Calls module.getFilterCount() each time. A null count throws NullPointerException with
        // this message instead of being injected.
        return Preconditions.checkNotNull(instance.getFilterCount(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
