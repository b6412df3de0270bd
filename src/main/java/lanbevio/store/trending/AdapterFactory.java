/*
 * Dagger factory that supplies the MultiTypeAdapter by calling the PageScope module's getAdapter
 * method; get and the static provideAdapter share this one path.
 */
package lanbevio.store.trending;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {

    public final StoreHotListBuilder.PageScope module;

    public AdapterFactory(StoreHotListBuilder.PageScope module) {
        this.module = module;
    }

    public static AdapterFactory create(StoreHotListBuilder.PageScope module) {
        return new AdapterFactory(module);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }

    public static MultiTypeAdapter provideAdapter(StoreHotListBuilder.PageScope module) {
        MultiTypeAdapter adapter = module.getAdapter();
        // A null adapter from the module fails here with a NullPointerException carrying this
        // message, so callers of get never receive null.
        Preconditions.checkNotNull(adapter,"Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
