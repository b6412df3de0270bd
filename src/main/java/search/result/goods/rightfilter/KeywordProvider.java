/*
 * Dagger factory for the search keyword String, read from the page module on each get() and
 * injected into the controller as its search keyword.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class KeywordProvider implements Factory<String> {
    public final PageModule module;

    public KeywordProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static KeywordProvider create(PageModule pageModule) {
        return new KeywordProvider(pageModule);
    }

    public static String provideKeyword(PageModule pageModule) {
        // Null from keyword() throws a NullPointerException with this message.
        return Preconditions.checkNotNull(pageModule.keyword(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideKeyword(this.module);
    }
}
