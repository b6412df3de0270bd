/*
 * Hands out the SkuFilterStore from the module's getFilterState(), re-reading it on every get().
 * It throws a NullPointerException if the store is null, so a missing store surfaces at injection
 * time.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import app.search.goods.sku.SkuFilterStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<SkuFilterStore> {
    public final ResultSkuBuilder.Module module;

    public ControllerProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static ControllerProvider create(ResultSkuBuilder.Module module) {
        return new ControllerProvider(module);
    }

    /**
     * No memoisation here; DaggerResultSkuComponent wraps this factory in DoubleCheck, so the
     * store is fetched once per component.
     */
    public static SkuFilterStore provideController(ResultSkuBuilder.Module module) {
        return (SkuFilterStore)Preconditions.checkNotNull(module.getFilterState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkuFilterStore get() {
        return provideController(this.module);
    }
}
