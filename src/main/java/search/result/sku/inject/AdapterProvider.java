/*
 * Supplies the list adapter for the SKU result page. Each get() call asks the shared module for it
 * and throws a NullPointerException if the module returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final ResultSkuBuilder.Module module;

    public AdapterProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    /**
     * Callable without a factory instance and does no caching. The component wraps this factory in
     * DoubleCheck, so the module is asked once per component.
     */
    public static MultiTypeAdapter provideAdapter(ResultSkuBuilder.Module module) {
        return (MultiTypeAdapter)Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AdapterProvider create(ResultSkuBuilder.Module module) {
        return new AdapterProvider(module);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
