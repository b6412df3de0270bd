package app.search.filter;

import lanbevio.search.model.Pagination;
import search.helpers.SearchUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchRequest {
    public String goodFilterMap;
    /**
     * Final, so resets change the page number on this same Pagination object.
     */
    public final Pagination pageInfo;
    public String searchId;
    public int sortIndex;
    public String sortType;
    public String keyword;

    public SearchRequest(String str, Pagination pagination, String str2, String str3, String str4, int i2) {
        Intrinsics.checkParameterIsNotNull(str, "goodFilterMap");
        Intrinsics.checkParameterIsNotNull(pagination, "pageInfo");
        Intrinsics.checkParameterIsNotNull(str2, "searchId");
        Intrinsics.checkParameterIsNotNull(str3, "sortType");
        Intrinsics.checkParameterIsNotNull(str4, "keyword");
        this.goodFilterMap = str;
        this.pageInfo = pagination;
        this.searchId = str2;
        this.sortType = str3;
        this.keyword = str4;
        this.sortIndex = i2;
    }

    public final String getGoodFilterMap() {
        return this.goodFilterMap;
    }

    public final void setSortIndex(int i2) {
        this.sortIndex = i2;
    }

    public final void setGoodFilterMap(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.goodFilterMap = str;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.keyword = str;
    }

    public final Pagination getPageInfo() {
        return this.pageInfo;
    }

    public final void setSortType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.sortType = str;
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
     * Starts paging again: page 1, a new searchId and sortIndex 0. Sort type, filter map and
     * keyword keep their values.
     */
    public final void resetPaging() {
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.sortIndex = 0;
    }

    /**
     * Like resetPaging, but also clears sortType and goodFilterMap; the keyword is kept.
     */
    public final void resetAll() {
        this.sortType = "";
        this.pageInfo.setPageNumber(1);
        this.searchId = SearchUtils.INSTANCE.generateId();
        this.goodFilterMap = "";
        this.sortIndex = 0;
    }

    public SearchRequest(String str, Pagination pagination, String str2, String str3, String str4, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // sortIndex defaults to -1, which no reset restores; both resets set it to 0.
        this((i3 & 1) != 0 ? "" : str, (i3 & 2) != 0 ? new Pagination(1, 20) : pagination, (i3 & 4) != 0 ? "" : str2, (i3 & 8) != 0 ? "" : str3, (i3 & 16) != 0 ? "" : str4, (i3 & 32) != 0 ? -1 : i2);
    }
}
