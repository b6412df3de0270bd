/*
 * Dagger factory that hands out the RecommendViewHelper held by a SearchComponent, calling
 * presenter() again on every get(). TrendingSearchComponent wraps it in DoubleCheck so that it
 * keeps one presenter per component.
 */
package search.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.page.RecommendBuilder.SearchComponent;

public final class PresenterProvider implements Factory<RecommendViewHelper> {
    public final SearchComponent searchComponent;

    public PresenterProvider(SearchComponent searchComponent) {
        this.searchComponent = searchComponent;
    }

    public static PresenterProvider create(SearchComponent searchComponent) {
        return new PresenterProvider(searchComponent);
    }

    @Override
    public RecommendViewHelper get() {
        return providePresenter(this.searchComponent);
    }

    /**
     * Static form used by get(); a null presenter throws NullPointerException with the message
     * instead of reaching the controller.
     */
    public static RecommendViewHelper providePresenter(SearchComponent searchComponent) {
        return Preconditions.checkNotNull(searchComponent.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
