package app.poi.search;

import search.poi.model.SearchPoiItemsResponse;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

/**
 * Prefetches banner images for a filtered list response before its rows are added.
 */
public final class FilteredPoiLogger<T> implements Consumer<SearchPoiItemsResponse> {
    public static final FilteredPoiLogger INSTANCE = new FilteredPoiLogger();

    @Override
    public final void accept(SearchPoiItemsResponse searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
