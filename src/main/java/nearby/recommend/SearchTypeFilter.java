/*
 * Predicate used by SearchController.bindSearchRecommendType to let through only the two
 * SearchType values it handles; INSTANCE is one shared, stateless instance.
 */
package nearby.recommend;

import nearby.search.model.SearchType;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTypeFilter<T> implements Predicate<SearchType> {
    public static final SearchTypeFilter INSTANCE = new SearchTypeFilter<>();

    public SearchTypeFilter() {
    }

    @Override
    public final boolean test(SearchType searchType) {
        // A null argument throws here before the comparison.
        Intrinsics.checkParameterIsNotNull(searchType, "it");
        return searchType == SearchType.NEARBY_SEARCH_TRENDING || searchType == SearchType.NEARBY_SEARCH_AUTO_COMPLETE;
    }
}
