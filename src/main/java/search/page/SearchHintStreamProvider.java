/*
 * Returns SearchComponent.searchHintSubject() typed as an Observer of String, so callers can only
 * push values into it. TrendingSearchComponent stores it as clearProvider and hands it out through
 * submitClicks().
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observer;

public final class SearchHintStreamProvider implements Factory<Observer<String>> {
    public final SearchComponent searchComponent;

    public SearchHintStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchHintStreamProvider create(SearchComponent searchComponent) {
        return new SearchHintStreamProvider(searchComponent);
    }

    @Override
    public Observer<String> get() {
        return provideSearchHintStream(this.searchComponent);
    }

    /**
     * Fails with NullPointerException and the message if the component returns null.
     */
    public static Observer<String> provideSearchHintStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchHintSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
