/*
 * Holds the parameters of a goods search request (filter map, paging, search id, sort type and
 * index, and keyword) and resets them in two scopes. resetPaging() starts a fresh page sequence
 * under a new search id. resetAll() does the same and also clears sort type and filter map. The
 * keyword survives both.
 */
package app.search.filter;

import lanbevio.search.model.Pagination;
import search.helpers.SearchUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRequest {
    public String goodFilterMap;
    /**
     * Final, so resets change its page number in place instead of replacing it.
     */
    public final Pagination pageInfo;
    public String searchId;
    public int sortIndex;
    public String sortType;
    public String keyword;

    public SearchRequest(String goodFilterMap, Pagination pageInfo, String searchId, String sortType, String keyword, int sortIndex) {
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
        this.sortIndex = sortIndex;
    }

    public final String getGoodFilterMap() {
        return this.goodFilterMap;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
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

    public final void setSortType(String sortType) {
        Intrinsics.checkParameterIsNotNull(sortType, "<set-?>");
        this.sortType = sortType;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final String getSortType() {
        return this.sortType;
    }

    /**
     * Restarts at page 1 with a freshly generated search id and sort index 0, keeping sortType,
     * goodFilterMap and keyword as they are.
     */
    public final void resetPaging() {
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.sortIndex = 0;
    }

    /**
     * Same as resetPaging() plus emptying sortType and goodFilterMap, so of the string fields only
     * keyword carries over.
     */
    public final void resetAll() {
        this.sortType = "";
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.goodFilterMap = "";
        this.sortIndex = 0;
    }

    public SearchRequest(String goodFilterMap, Pagination pageInfo, String searchId, String sortType, String keyword, int sortIndex, int mask, DefaultConstructorMarker marker) {
        // Bits 1 to 32 default the six arguments in order, and a defaulted sortIndex is -1, which
        // resetPaging() and resetAll() replace with 0. For example, mask 63 gives empty strings,
        // new Pagination(1, 20) and -1.
        this((mask & 1) != 0 ? "" : goodFilterMap, (mask & 2) != 0 ? new Pagination(1, 20) : pageInfo, (mask & 4) != 0 ? "" : searchId, (mask & 8) != 0 ? "" : sortType, (mask & 16) != 0 ? "" : keyword, (mask & 32) != 0 ? -1 : sortIndex);
    }
}
