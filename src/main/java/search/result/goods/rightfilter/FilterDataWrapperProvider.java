/*
 * Dagger factory that reads the ResultGoodsFilterDataWrapper from the page module; the component
 * caches it and injects it into the controller as its filter data wrapper.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class FilterDataWrapperProvider implements Factory<ResultGoodsFilterDataWrapper> {
    public final PageModule module;

    public FilterDataWrapperProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static FilterDataWrapperProvider create(PageModule pageModule) {
        return new FilterDataWrapperProvider(pageModule);
    }

    public static ResultGoodsFilterDataWrapper provideFilterDataWrapper(PageModule pageModule) {
        // Reads the module on every call, so caching depends on the DoubleCheck wrapper; null from
        // the module throws a NullPointerException.
        return Preconditions.checkNotNull(pageModule.filterDataWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultGoodsFilterDataWrapper get() {
        return provideFilterDataWrapper(this.module);
    }
}
