/*
 * Dagger factory for the BehaviorSubject that pairs a RecommendPosition with a SearchConfigBean,
 * read from SearchComponent.searchConfigSubject(). Once cached as configSubjectProvider, the one
 * subject is injected as the controller's placeholder subject and also returned by configRelay().
 * What one side emits, the other side observes.
 */
package search.page;

import com.lorvodex.lanbevio.entities.SearchConfigBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import search.page.RecommendBuilder.SearchComponent;
import io.reactivex.subjects.BehaviorSubject;

public final class SearchConfigSubjectProvider implements Factory<BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>>> {
    public final SearchComponent searchComponent;

    public SearchConfigSubjectProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchConfigSubjectProvider create(SearchComponent searchComponent) {
        return new SearchConfigSubjectProvider(searchComponent);
    }

    @Override
    public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> get() {
        return provideSearchConfigSubject(this.searchComponent);
    }

    /**
     * Each call asks the component again, because caching happens only in the DoubleCheck wrapper;
     * a null result throws NullPointerException.
     */
    public static BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> provideSearchConfigSubject(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.searchConfigSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
