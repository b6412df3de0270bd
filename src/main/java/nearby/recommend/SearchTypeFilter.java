package nearby.recommend;

import nearby.search.model.SearchType;

import o.a.i0.Predicate;

import p.z.c.Intrinsics;

/**
 * Passes only the two listed SearchType constants; as the enum has exactly these, every value gets
 * through.
 */
public final class SearchTypeFilter<T> implements Predicate<SearchType> {
    public static final SearchTypeFilter INSTANCE = new SearchTypeFilter<>();

    public SearchTypeFilter() {
    }

    @Override
    public final boolean test(SearchType searchType) {
        Intrinsics.b(searchType, "it");
        return searchType == SearchType.NEARBY_SEARCH_TRENDING || searchType == SearchType.NEARBY_SEARCH_AUTO_COMPLETE;
    }
}
