/*
 * Dagger factory for the page module's pageId String; the component injects that value into the
 * controller through injectSortType.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class PageIdProvider implements Factory<String> {
    public final PageModule module;

    public PageIdProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static PageIdProvider create(PageModule pageModule) {
        return new PageIdProvider(pageModule);
    }

    public static String providePageId(PageModule pageModule) {
        // A null pageId throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(pageModule.pageId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return providePageId(this.module);
    }
}
