package search.result.sku.inject;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.adapter() on every get() with no caching; the component adds the once-only
 * wrapping. A null result throws NullPointerException.
 */
public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final ResultSkuComponent.Module module;

    public AdapterProvider(ResultSkuComponent.Module module) {
        this.module = module;
    }

    public static MultiTypeAdapter provideAdapter(ResultSkuComponent.Module module) {
        return (MultiTypeAdapter)Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AdapterProvider create(ResultSkuComponent.Module module) {
        return new AdapterProvider(module);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
