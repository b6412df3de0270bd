/*
 * A page of search results: main items, recommended items, recommendation info, violation info and
 * ids read from snake_case JSON keys. The no-argument constructor gives every field except
 * rewriteKeywordInfo a non-null starting value. Only rewriteKeywordInfo and wordRequestId can be
 * reassigned, and the setter for wordRequestId throws on null.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPage {
    public final List<SearchPageItem> items;
    @SerializedName("recommend_info")
    public final NoteRecommendInfo recommendInfo;
    @SerializedName("recommend_items")
    public final List<SearchPageItem> recommendItems;
    @SerializedName("rewrite_word_info")
    public RewriteKeywordInfo rewriteKeywordInfo;
    @SerializedName("search_id")
    public final String searchId;
    @SerializedName("total_count")
    public final String totalCount;
    public final ViolationInfo violation;
    @SerializedName("word_request_id")
    public String wordRequestId;

    public SearchResultPage() {
        this.totalCount = "";
        this.searchId = "";
        // Both lists start as separate empty ArrayLists. The fields are final, but the lists
        // themselves stay mutable through the getters.
        this.items = new ArrayList();
        this.recommendItems = new ArrayList();
        this.recommendInfo = new NoteRecommendInfo("", new ArrayList(), 0);
        // Mask 3 defaults both arguments: searchable is false and desc is empty.
        this.violation = new ViolationInfo(false, null, 3, null);
        this.wordRequestId = "";
    }

    public final List<SearchPageItem> getItems() {
        return this.items;
    }

    public final NoteRecommendInfo getRecommendInfo() {
        return this.recommendInfo;
    }

    public final List<SearchPageItem> getRecommendItems() {
        return this.recommendItems;
    }

    public final RewriteKeywordInfo getRewriteKeywordInfo() {
        return this.rewriteKeywordInfo;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final String getTotalCount() {
        return this.totalCount;
    }

    public final ViolationInfo getViolation() {
        return this.violation;
    }

    public final String getWordRequestId() {
        return this.wordRequestId;
    }

    public final void setWordRequestId(String wordRequestId) {
        Intrinsics.checkParameterIsNotNull(wordRequestId, "<set-?>");
        this.wordRequestId = wordRequestId;
    }
}
