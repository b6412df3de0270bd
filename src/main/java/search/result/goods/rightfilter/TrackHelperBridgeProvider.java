/*
 * Dagger factory that returns the page module's FilterTagGroupAdapter; the component caches it and
 * injects it into the controller through injectFilterRepository.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.goods.filter.adapter.FilterTagGroupAdapter;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class TrackHelperBridgeProvider implements Factory<FilterTagGroupAdapter> {
    public final PageModule module;

    public TrackHelperBridgeProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static TrackHelperBridgeProvider create(PageModule pageModule) {
        return new TrackHelperBridgeProvider(pageModule);
    }

    public static FilterTagGroupAdapter provideTrackHelperBridge(PageModule pageModule) {
        // Calls filterTagGroupAdapter() on each get(); a null result throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(pageModule.filterTagGroupAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilterTagGroupAdapter get() {
        return provideTrackHelperBridge(this.module);
    }
}
