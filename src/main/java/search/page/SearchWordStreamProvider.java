/*
 * Supplies the String Observable from SearchComponent.searchWordStream(). Cached as hintProvider,
 * it becomes the controller's search input text observable and is also returned by
 * keywordStream().
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.Observable;

public final class SearchWordStreamProvider implements Factory<Observable<String>> {
    public final SearchComponent searchComponent;

    public SearchWordStreamProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchWordStreamProvider create(SearchComponent searchComponent) {
        return new SearchWordStreamProvider(searchComponent);
    }

    @Override
    public Observable<String> get() {
        return provideSearchWordStream(this.searchComponent);
    }

    /**
     * Static form behind get(); a null stream throws NullPointerException here.
     */
    public static Observable<String> provideSearchWordStream(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchWordStream(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
