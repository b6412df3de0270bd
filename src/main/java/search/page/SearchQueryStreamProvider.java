/*
 * Supplies the String Observer from SearchComponent.searchQueryStream(). Cached as queryProvider,
 * it is injected only as the controller's toolbar text change observer, and no component accessor
 * exposes it.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observer;

public final class SearchQueryStreamProvider implements Factory<Observer<String>> {
    public final SearchComponent searchComponent;

    public SearchQueryStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchQueryStreamProvider create(SearchComponent searchComponent) {
        return new SearchQueryStreamProvider(searchComponent);
    }

    @Override
    public Observer<String> get() {
        return provideSearchQueryStream(this.searchComponent);
    }

    /**
     * Static form behind get(); a null observer throws NullPointerException here.
     */
    public static Observer<String> provideSearchQueryStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchQueryStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
