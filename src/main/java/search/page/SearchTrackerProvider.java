/*
 * Supplies the RecommendPosition from SearchComponent.getStackType(). Cached as trackerProvider,
 * that one value is set as the controller's current stack type and also returned by
 * TrendingSearchComponent.getStackType().
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;

public final class SearchTrackerProvider implements Factory<RecommendPosition> {
    public final SearchComponent searchComponent;

    public SearchTrackerProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static SearchTrackerProvider create(SearchComponent searchComponent) {
        return new SearchTrackerProvider(searchComponent);
    }

    @Override
    public RecommendPosition get() {
        return provideSearchTracker(this.searchComponent);
    }

    /**
     * Throws NullPointerException with the message when the component has no position.
     */
    public static RecommendPosition provideSearchTracker(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.getStackType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
