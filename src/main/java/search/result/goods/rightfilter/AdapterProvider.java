/*
 * Dagger factory for the page's MultiTypeAdapter, which the component shares between the presenter
 * and the controller once DoubleCheck has cached it.
 */
package search.result.goods.rightfilter;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final PageModule module;

    public AdapterProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static MultiTypeAdapter provideAdapter(PageModule pageModule) {
        // Each call re-reads the module; a null adapter raises a NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(pageModule.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AdapterProvider create(PageModule pageModule) {
        return new AdapterProvider(pageModule);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
