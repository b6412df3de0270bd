/*
 * Supplies the String Observable from SearchComponent.searchResultStream(). Cached as
 * resultProvider, it is injected only as the controller's do-search-action observable.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observable;

public final class SearchResultStreamProvider implements Factory<Observable<String>> {
    public final SearchComponent searchComponent;

    public SearchResultStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchResultStreamProvider create(SearchComponent searchComponent) {
        return new SearchResultStreamProvider(searchComponent);
    }

    @Override
    public Observable<String> get() {
        return provideSearchResultStream(this.searchComponent);
    }

    /**
     * Called by get() on each request; the component is asked again every time, and a null answer
     * throws NullPointerException.
     */
    public static Observable<String> provideSearchResultStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchResultStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
