/*
 * Declares two Retrofit GET endpoints for the POI tab of search, one returning filter options and
 * one returning a page of POI items, each as an RxJava Observable. The nested helper fills in
 * omitted arguments: each bit of mask marks one parameter as omitted and replaces it with a fixed
 * default before calling the real interface method on the given service.
 */
package com.lorvodex.lanbevio.search.result.poi;

import lib.common.alioth.helper.LayoutParamsFactory;
import search.poi.model.PoiSortType;
import search.poi.model.SearchResultPoiFilterResult;
import search.poi.model.SearchResultPoiBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchResultPoiService {

    // Applies the Kotlin default arguments selected by the mask bits.
    public static final class SearchResultPoiServiceDefaultImpls {
        /**
         * Bits map to parameters in order, from 1 for searchId up to 512 for geo. Omitted strings
         * become "", sortBy becomes the string value of the smart sort type, size becomes 10, and
         * geo comes from LayoutParamsFactory. For example, mask 448 (64+128+256) keeps the first
         * six arguments and sends the smart sort, size 10 and an empty cursor. A non-null handler
         * throws instead.
         */
        public static Observable searchPoiItems$default(SearchResultPoiService service, String searchId, String query, String cityId, String regionId, String categoryId, String origFilterId, String sortBy, int size, String cursor, String geo, int mask, Object handler) {
            if (handler == null) {
                return service.searchPoiItems((mask & 1) != 0 ? "" : searchId, (mask & 2) != 0 ? "" : query, (mask & 4) != 0 ? "" : cityId, (mask & 8) != 0 ? "" : regionId, (mask & 16) != 0 ? "" : categoryId, (mask & 32) != 0 ? "" : origFilterId, (mask & 64) != 0 ? PoiSortType.POI_SORT_TYPE_SMART.getStrValue() : sortBy, (mask & 128) != 0 ? 10 : size, (mask & 256) != 0 ? "" : cursor, (mask & 512) != 0 ? LayoutParamsFactory.INSTANCE.getGeo() : geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchPoiItems");
        }

        public static Observable searchPoiFilter$default(SearchResultPoiService service, String searchId, String query, String cityId, String regionId, String categoryId, String origFilterId, String geo, int mask, Object handler) {
            if (handler == null) {
                // searchId and query are always passed as given because bits 1 and 2 are not read
                // here. Bits 4 to 32 blank the id arguments, and bit 64 replaces geo.
                return service.searchPoiFilter(searchId, query, (mask & 4) != 0 ? "" : cityId, (mask & 8) != 0 ? "" : regionId, (mask & 16) != 0 ? "" : categoryId, (mask & 32) != 0 ? "" : origFilterId, (mask & 64) != 0 ? LayoutParamsFactory.INSTANCE.getGeo() : geo);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchPoiFilter");
        }
    }

    @GET("api/sns/v1/search/poi_tab_filter")
    Observable<SearchResultPoiFilterResult> searchPoiFilter(@Query("search_id") String searchId, @Query("query") String query, @Query("city_id") String cityId, @Query("region_id") String regionId, @Query("category_id") String categoryId, @Query("orig_filter_id") String origFilterId, @Query("geo") String geo);

    /**
     * An empty string such as the default cursor is still sent, as a parameter with an empty
     * value.
     */
    @GET("api/sns/v1/search/poi_tab_list")
    Observable<SearchResultPoiBean> searchPoiItems(@Query("search_id") String searchId, @Query("query") String query, @Query("city_id") String cityId, @Query("region_id") String regionId, @Query("category_id") String categoryId, @Query("orig_filter_id") String origFilterId, @Query("sort_by") String sortBy, @Query("size") int size, @Query("cursor") String cursor, @Query("geo") String geo);
}
