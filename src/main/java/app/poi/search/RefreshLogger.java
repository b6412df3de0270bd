/*
 * Runs on each page loaded by refreshWithDiff, sending the response's info list to
 * ImagePrefetcher.prefetchBanners before the page is merged and diffed.
 */
package app.poi.search;

import search.poi.model.SearchResultPoiBean;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

public final class RefreshLogger<T> implements Consumer<SearchResultPoiBean> {
    public static final RefreshLogger INSTANCE = new RefreshLogger();

    @Override
    public final void accept(SearchResultPoiBean searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
