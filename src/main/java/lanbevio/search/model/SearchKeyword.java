/*
 * Keyword record with a fixed id and name, plus a changeable tag and search word; the search word
 * is read from the JSON key search_word.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchKeyword {
    public final String id;
    public final String name;
    @SerializedName("search_word")
    public String searchWord;
    public String tag;

    public SearchKeyword() {
        // Mask 15 defaults all four strings to empty.
        this(null, null, null, null, 15, null);
    }

    /**
     * This constructor makes no null checks, so a direct call may store null in any field; only
     * the defaulting path guarantees empty strings.
     */
    public SearchKeyword(String str, String str2, String str3, String str4) {
        this.id = str;
        this.name = str2;
        this.tag = str3;
        this.searchWord = str4;
    }

    public SearchKeyword(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSearchWord() {
        return this.searchWord;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Accepts null, and unlike id and name, this value can change after construction.
     */
    public final void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
