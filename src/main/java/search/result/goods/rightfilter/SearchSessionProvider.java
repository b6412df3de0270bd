/*
 * Dagger factory for the searchSession String from the page module, which the component injects
 * into the controller as its search id.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class SearchSessionProvider implements Factory<String> {
    public final PageModule module;

    public SearchSessionProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static SearchSessionProvider create(PageModule pageModule) {
        return new SearchSessionProvider(pageModule);
    }

    public static String provideSearchSession(PageModule pageModule) {
        // Null from searchSession() throws a NullPointerException with this message.
        return Preconditions.checkNotNull(pageModule.searchSession(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideSearchSession(this.module);
    }
}
