/*
 * Supplies the UserRepository from a RightFilterBuilder.Module. get and the static
 * provideDependency both call the module.
 */
package lanbevio.sku.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyProvider implements Factory<UserRepository> {
    public final RightFilterBuilder.Module module;

    public DependencyProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public UserRepository get() {
        return provideDependency(module);
    }

    public static DependencyProvider create(RightFilterBuilder.Module module) {
        return new DependencyProvider(module);
    }

    public static UserRepository provideDependency(RightFilterBuilder.Module instance) {
        // The value comes from module.createDataStore() on each call. A null result throws
        // NullPointerException with this message instead of being handed to setFilterRepository.
        return Preconditions.checkNotNull(instance.createDataStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
