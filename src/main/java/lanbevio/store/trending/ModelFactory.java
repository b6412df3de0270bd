/*
 * Dagger factory that supplies the StoreTrendingRepository by calling the PageScope module's
 * createRouter method, with get and the static provideModel sharing one path.
 */
package lanbevio.store.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<StoreTrendingRepository> {

    public final StoreHotListBuilder.PageScope module;

    public ModelFactory(StoreHotListBuilder.PageScope module) {
        this.module = module;
    }

    public static ModelFactory create(StoreHotListBuilder.PageScope module) {
        return new ModelFactory(module);
    }

    @Override
    public StoreTrendingRepository get() {
        return provideModel(module);
    }

    public static StoreTrendingRepository provideModel(StoreHotListBuilder.PageScope module) {
        StoreTrendingRepository model = module.createRouter();
        // A null result from createRouter fails here with a NullPointerException, so it never
        // reaches the injected controller.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
