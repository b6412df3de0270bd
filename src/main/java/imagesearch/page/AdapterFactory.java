/*
 * Supplies the page's MultiTypeAdapter by calling ImageSearchModule.provideAdapter.
 * DaggerImageSearchComponent wraps create(module) in DoubleCheck, so the module is asked only once
 * per component.
 */
package imagesearch.page;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    public final ImageSearchBuilder.ImageSearchModule module;

    public AdapterFactory(ImageSearchBuilder.ImageSearchModule module) {
        this.module = module;
    }

    public static AdapterFactory create(ImageSearchBuilder.ImageSearchModule module) {
        return new AdapterFactory(module);
    }

    /**
     * Preconditions.checkNotNull turns a null from the module into a NullPointerException, so this
     * provider never hands out null.
     */
    public static MultiTypeAdapter provideAdapter(ImageSearchBuilder.ImageSearchModule instance) {
        MultiTypeAdapter multiTypeAdapterProvideAdapter = instance.provideAdapter();
        Preconditions.checkNotNull(multiTypeAdapterProvideAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return multiTypeAdapterProvideAdapter;
    }

    @Override // javax.inject.Provider
    public MultiTypeAdapter get() {
        // Each call goes back to the module; only the DoubleCheck wrapper in the component caches
        // the result.
        return provideAdapter(this.module);
    }
}
