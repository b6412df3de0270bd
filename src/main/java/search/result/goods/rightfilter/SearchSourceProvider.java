/*
 * Dagger factory for the searchSource String from the page module; the component injects it into
 * the controller's filter source field.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class SearchSourceProvider implements Factory<String> {
    public final PageModule module;

    public SearchSourceProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static SearchSourceProvider create(PageModule pageModule) {
        return new SearchSourceProvider(pageModule);
    }

    public static String provideSearchSource(PageModule pageModule) {
        // Read fresh on every call; a null value throws a NullPointerException.
        return Preconditions.checkNotNull(pageModule.searchSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideSearchSource(this.module);
    }
}
