/*
 * Dagger factory that reads the FilterPriceRegionAdapter from the page module each time get() is
 * called, delegating to the static provide method so generated code can also call it without a
 * factory instance.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.goods.filter.adapter.FilterPriceRegionAdapter;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class ActionHandlerProvider implements Factory<FilterPriceRegionAdapter> {
    public final PageModule module;

    public ActionHandlerProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static ActionHandlerProvider create(PageModule pageModule) {
        return new ActionHandlerProvider(pageModule);
    }

    public static FilterPriceRegionAdapter provideActionHandler(PageModule pageModule) {
        // Fails fast with a NullPointerException carrying this message if the module hands back
        // null.
        return Preconditions.checkNotNull(pageModule.filterPriceRegionAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilterPriceRegionAdapter get() {
        return provideActionHandler(this.module);
    }
}
