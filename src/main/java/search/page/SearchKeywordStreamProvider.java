/*
 * Dagger factory for the PublishSubject of String from SearchComponent.searchKeywordStream().
 * Cached as keywordSubjectProvider, it is injected as the controller's first-trending-queries
 * title observable and returned by queryRelay(). Values pushed through either one reach
 * subscribers of both.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.subjects.PublishSubject;

public final class SearchKeywordStreamProvider implements Factory<PublishSubject<String>> {
    public final SearchComponent searchComponent;

    public SearchKeywordStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchKeywordStreamProvider create(SearchComponent searchComponent) {
        return new SearchKeywordStreamProvider(searchComponent);
    }

    @Override
    public PublishSubject<String> get() {
        return provideSearchKeywordStream(this.searchComponent);
    }

    /**
     * Null from the component throws NullPointerException with the message.
     */
    public static PublishSubject<String> provideSearchKeywordStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchKeywordStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
