/*
 * Supplies the String Observer from SearchComponent.searchInputSubject(). Cached as inputProvider,
 * it becomes the controller's search input text observer and is also returned by inputChanges(),
 * so both feed one sink.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observer;

public final class SearchInputSubjectProvider implements Factory<Observer<String>> {
    public final SearchComponent searchComponent;

    public SearchInputSubjectProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchInputSubjectProvider create(SearchComponent searchComponent) {
        return new SearchInputSubjectProvider(searchComponent);
    }

    @Override
    public Observer<String> get() {
        return provideSearchInputSubject(this.searchComponent);
    }

    /**
     * Static form behind get(); null from the component throws NullPointerException here.
     */
    public static Observer<String> provideSearchInputSubject(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchInputSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
