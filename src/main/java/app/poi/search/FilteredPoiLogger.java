/*
 * Runs in the filtered POI request before results join the list, passing the response's info list
 * to ImagePrefetcher.prefetchBanners; the response itself flows on unchanged.
 */
package app.poi.search;

import search.poi.model.SearchResultPoiBean;
import search.helpers.ImagePrefetcher;
import io.reactivex.functions.Consumer;

public final class FilteredPoiLogger<T> implements Consumer<SearchResultPoiBean> {
    public static final FilteredPoiLogger INSTANCE = new FilteredPoiLogger();

    @Override
    public final void accept(SearchResultPoiBean searchPoiItemsResponse) {
        ImagePrefetcher.prefetchBanners(searchPoiItemsResponse.getInfoList());
    }
}
