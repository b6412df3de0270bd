/*
 * Supplies the MultiTypeAdapter from a RightFilterBuilder.Module. get delegates to the static
 * provideAdapter, so callers can use either path with the same null check.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final RightFilterBuilder.Module module;

    public AdapterProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }

    public static AdapterProvider create(RightFilterBuilder.Module module) {
        return new AdapterProvider(module);
    }

    public static MultiTypeAdapter provideAdapter(RightFilterBuilder.Module instance) {
        // Calls module.adapter() on every call, with no caching. Any caching comes from the
        // wrapping provider. A null adapter throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
