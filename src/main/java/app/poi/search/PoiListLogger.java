/*
 * Runs in the unfiltered POI list request after the keyword sync, sending the response's info list
 * to ImagePrefetcher.prefetchBanners before the items are added.
 */
package app.poi.search;

import search.poi.model.SearchResultPoiBean;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

public final class PoiListLogger<T> implements Consumer<SearchResultPoiBean> {
    public static final PoiListLogger INSTANCE = new PoiListLogger();

    @Override
    public final void accept(SearchResultPoiBean searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
