/*
 * Holds the paging state of a user search: a fixed Pagination plus a mutable search id and cached
 * keyword. The keyword and id can be replaced after construction through setters that reject null,
 * while the Pagination reference never changes once set.
 */
package search.result.user;

import lanbevio.search.model.Pagination;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPageParams {
    public String cacheKeyWord;
    public final Pagination pageInfo;
    public String searchId;

    /** The keyword of the users now listed. */
    public final String getKeyword() {
        return this.cacheKeyWord;
    }

    /**
     * Returns the same field as getKeyword.
     */
    public final String getCacheKeyWord() {
        return this.cacheKeyWord;
    }

    public final void setCacheKeyWord(String cacheKeyWord) {
        Intrinsics.checkParameterIsNotNull(cacheKeyWord, "<set-?>");
        this.cacheKeyWord = cacheKeyWord;
    }

    public final Pagination getPageInfo() {
        return this.pageInfo;
    }

    public final void setSearchId(String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public SearchPageParams() {
        // Mask 7 is binary 111, so all three defaults apply: new Pagination(1, 20), an empty
        // search id and an empty keyword.
        this(null, null, null, 7, null);
    }

    /**
     * All three arguments must be non-null; Kotlin's parameter checks throw otherwise.
     */
    public SearchPageParams(Pagination pagination, String searchId, String cacheKeyWord) {
        Intrinsics.checkParameterIsNotNull(pagination, "pageInfo");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(cacheKeyWord, "cacheKeyWord");
        this.pageInfo = pagination;
        this.searchId = searchId;
        this.cacheKeyWord = cacheKeyWord;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public SearchPageParams(Pagination pagination, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new Pagination(1, 20) : pagination, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2);
    }
}
