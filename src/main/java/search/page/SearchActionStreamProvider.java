/*
 * Supplies the String Observable from SearchComponent.searchActionStream().
 * TrendingSearchComponent caches it as actionProvider and exposes it through searchClicks(), but
 * does not inject it into the controller.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observable;

public final class SearchActionStreamProvider implements Factory<Observable<String>> {
    public final SearchComponent searchComponent;

    public SearchActionStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchActionStreamProvider create(SearchComponent searchComponent) {
        return new SearchActionStreamProvider(searchComponent);
    }

    @Override
    public Observable<String> get() {
        return provideSearchActionStream(this.searchComponent);
    }

    /**
     * Called from get() each time; a null stream from the component fails here with
     * NullPointerException instead of later at subscription.
     */
    public static Observable<String> provideSearchActionStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchActionStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
