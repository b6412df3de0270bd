package app.poi.search;

import search.poi.model.SearchPoiItemsResponse;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

/**
 * Prefetches banner images for each page loaded by refreshWithDiff.
 */
public final class RefreshLogger<T> implements Consumer<SearchPoiItemsResponse> {
    public static final RefreshLogger INSTANCE = new RefreshLogger();

    @Override
    public final void accept(SearchPoiItemsResponse searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
