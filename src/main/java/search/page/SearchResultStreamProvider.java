package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.SearchPageBuilder.SearchComponent;

/**
 * Reads searchResultStream() from the component on every get(). Any caching comes from the caller
 * wrapping this factory.
 */
public final class SearchResultStreamProvider implements Factory<o.a.r<String>> {
    public final SearchComponent searchComponent;

    public SearchResultStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchResultStreamProvider create(SearchComponent searchComponent) {
        return new SearchResultStreamProvider(searchComponent);
    }

    @Override
    public o.a.r<String> get() {
        return provideSearchResultStream(this.searchComponent);
    }

    /**
     * Throws NullPointerException when the component returns null. A null searchComponent also
     * fails here, not at create().
     */
    public static o.a.r<String> provideSearchResultStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchResultStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
