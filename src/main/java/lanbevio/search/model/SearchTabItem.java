/*
 * Describes a search result tab: its title, icon, link, position, search type and word request id.
 * Equality looks only at title, and hashCode returns 0 for every instance, so two tabs with the
 * same title are equal and hash alike whatever their other fields. The seven-argument constructor
 * throws on null for icon, link, searchType and wordRequestId, but accepts a null title or
 * iconType.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SearchTabItem {
    public String icon;
    @SerializedName("type")
    public String iconType;
    public String link;
    public int resultTabPos;
    public final String searchType;
    public String title;
    public final String wordRequestId;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SearchTabItem) {
            // Intrinsics.areEqual treats two null titles as equal, so tabs with no title all match
            // each other.
            return Intrinsics.areEqual(this.title, ((SearchTabItem) obj).title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant keeps equal tabs hashing alike even after setTitle changes a title.
        return 0;
    }

    public SearchTabItem() {
        // Mask 127 sets all seven bits, so every field defaults: empty strings, position 0 and
        // search type "Notes".
        this(null, null, null, null, 0, null, null, 127, null);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getIconType() {
        return this.iconType;
    }

    public final String getLink() {
        return this.link;
    }

    public final int getResultTabPos() {
        return this.resultTabPos;
    }

    public final String getSearchType() {
        return this.searchType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWordRequestId() {
        return this.wordRequestId;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setResultTabPos(int resultTabPos) {
        this.resultTabPos = resultTabPos;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public SearchTabItem(String title, String iconType, String icon, String link, int resultTabPos, String searchType, String wordRequestId) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(wordRequestId, "wordRequestId");
        this.title = title;
        this.iconType = iconType;
        this.icon = icon;
        this.link = link;
        this.resultTabPos = resultTabPos;
        this.searchType = searchType;
        this.wordRequestId = wordRequestId;
    }

    public SearchTabItem(String title, String iconType, String icon, String link, int resultTabPos, String searchType, String wordRequestId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit from 1 to 64 picks the default for one argument, in order. For example, mask 33
        // (1 + 32) defaults title to "" and searchType to "Notes", and keeps the other arguments
        // as passed.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : iconType, (mask & 4) != 0 ? "" : icon, (mask & 8) != 0 ? "" : link, (mask & 16) != 0 ? 0 : resultTabPos, (mask & 32) != 0 ? "Notes" : searchType, (mask & 64) != 0 ? "" : wordRequestId);
    }
}
