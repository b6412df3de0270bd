/*
 * Supplies a String from a RightFilterBuilder.Module's getKeyword. The component stores it in its
 * stringProvider field and injects it as the search keyword.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondStringProvider implements Factory<String> {
    public final RightFilterBuilder.Module module;

    public SecondStringProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideSecondString(module);
    }

    public static SecondStringProvider create(RightFilterBuilder.Module module) {
        return new SecondStringProvider(module);
    }

    public static String provideSecondString(RightFilterBuilder.Module instance) {
        // Reads module.getKeyword() on each call. A null keyword throws NullPointerException with
        // this message before it reaches setSearchKeyword.
        return Preconditions.checkNotNull(instance.getKeyword(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
