package app.poi.search;

import search.poi.model.SearchPoiItemsResponse;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

/**
 * Prefetches banner images for a list response before its rows are added.
 */
public final class PoiListLogger<T> implements Consumer<SearchPoiItemsResponse> {
    public static final PoiListLogger INSTANCE = new PoiListLogger();

    @Override
    public final void accept(SearchPoiItemsResponse searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
