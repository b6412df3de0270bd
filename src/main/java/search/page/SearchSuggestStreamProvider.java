/*
 * Exposes SearchComponent.searchSuggestSubject() as an Observer of String. Cached as
 * suggestProvider, it is injected into the controller as the toolbar hint text change observer.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observer;

public final class SearchSuggestStreamProvider implements Factory<Observer<String>> {
    public final SearchComponent searchComponent;

    public SearchSuggestStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchSuggestStreamProvider create(SearchComponent searchComponent) {
        return new SearchSuggestStreamProvider(searchComponent);
    }

    @Override
    public Observer<String> get() {
        return provideSearchSuggestStream(this.searchComponent);
    }

    /**
     * Static form behind get(); the component is asked on each call, and a null result throws
     * NullPointerException.
     */
    public static Observer<String> provideSearchSuggestStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchSuggestSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
