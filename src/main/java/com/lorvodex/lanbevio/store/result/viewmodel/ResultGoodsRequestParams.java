/*
 * Holds the mutable request state for a goods result list: the filter string, the Pagination
 * object, a search id, the sort type, the keyword and a position. By default the strings are
 * empty, the Pagination is new Pagination(1, 20) and pagePos is -1. The two init methods reset
 * paging before another request. initParamsForFilter keeps the sort type, filter and keyword.
 * initParamsForNewSearch also clears the sort type and filter, but it keeps the keyword as well.
 */
package com.lorvodex.lanbevio.store.result.viewmodel;

import lanbevio.search.model.Pagination;
import search.helpers.SearchUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultGoodsRequestParams {
    public String goodFilterMap;
    public String keyword;
    /**
     * The reference is final, so the resets change the page number through setPageNumber on this
     * same object instead of replacing it; any other holder of this Pagination sees the change.
     */
    public final Pagination pageInfo;
    public int pagePos;
    public String searchId;
    public String sortType;

    public ResultGoodsRequestParams() {
        // Mask 63 sets all six bits, so every null or 0 given here is swapped for its default
        // before the checks run.
        this(null, null, null, null, null, 0, 63, null);
    }

    public ResultGoodsRequestParams(String goodFilterMap, Pagination pageInfo, String searchId, String sortType, String keyword, int pagePos) {
        // The five object arguments are checked, and any null throws; pagePos is a primitive, so
        // it has no check.
        Intrinsics.checkParameterIsNotNull(goodFilterMap, "goodFilterMap");
        Intrinsics.checkParameterIsNotNull(pageInfo, "pageInfo");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        this.goodFilterMap = goodFilterMap;
        this.pageInfo = pageInfo;
        this.searchId = searchId;
        this.sortType = sortType;
        this.keyword = keyword;
        this.pagePos = pagePos;
    }

    public final String getGoodFilterMap() {
        return this.goodFilterMap;
    }

    public final void setGoodFilterMap(String goodFilterMap) {
        Intrinsics.checkParameterIsNotNull(goodFilterMap, "<set-?>");
        this.goodFilterMap = goodFilterMap;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public final Pagination getPageInfo() {
        return this.pageInfo;
    }

    public final int getPagePos() {
        return this.pagePos;
    }

    public final void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final void setSearchId(String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final String getSortType() {
        return this.sortType;
    }

    public final void setSortType(String sortType) {
        Intrinsics.checkParameterIsNotNull(sortType, "<set-?>");
        this.sortType = sortType;
    }

    /**
     * This sets the page number back to 1 and draws a fresh id from SearchUtils, so a filtered
     * request does not reuse the previous search id. pagePos becomes 0 rather than the constructor
     * default of -1.
     */
    public final void initParamsForFilter() {
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.pagePos = 0;
    }

    /**
     * Compared with initParamsForFilter, this also empties sortType and goodFilterMap. keyword is
     * left as it is, so the caller must set the new keyword separately.
     */
    public final void initParamsForNewSearch() {
        this.sortType = "";
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.goodFilterMap = "";
        this.pagePos = 0;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public ResultGoodsRequestParams(String goodFilterMap, Pagination pageInfo, String searchId, String sortType, String keyword, int pagePos, int mask, DefaultConstructorMarker marker) {
        // Each call builds its own Pagination when bit 2 is set, so default-built instances never
        // share one.
        this((mask & 1) != 0 ? "" : goodFilterMap, (mask & 2) != 0 ? new Pagination(1, 20) : pageInfo, (mask & 4) != 0 ? "" : searchId, (mask & 8) != 0 ? "" : sortType, (mask & 16) != 0 ? "" : keyword, (mask & 32) != 0 ? -1 : pagePos);
    }
}
