/*
 * Dagger factory for the keyword source String from the page module, which the component injects
 * into the controller's search-word-from field.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class KeywordSourceProvider implements Factory<String> {
    public final PageModule module;

    public KeywordSourceProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static KeywordSourceProvider create(PageModule pageModule) {
        return new KeywordSourceProvider(pageModule);
    }

    public static String provideKeywordSource(PageModule pageModule) {
        // Every call reads the module again; a null value throws a NullPointerException.
        return Preconditions.checkNotNull(pageModule.keywordSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideKeywordSource(this.module);
    }
}
