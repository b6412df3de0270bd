/*
 * Exposes SearchComponent.searchStateSubject() only as an Observable of String, so holders can
 * subscribe but not emit. TrendingSearchComponent caches it as stateProvider and returns it from
 * deleteClicks().
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observable;

public final class SearchStateStreamProvider implements Factory<Observable<String>> {
    public final SearchComponent searchComponent;

    public SearchStateStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchStateStreamProvider create(SearchComponent searchComponent) {
        return new SearchStateStreamProvider(searchComponent);
    }

    @Override
    public Observable<String> get() {
        return provideSearchStateStream(this.searchComponent);
    }

    /**
     * A null subject from the component throws NullPointerException with the message.
     */
    public static Observable<String> provideSearchStateStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
