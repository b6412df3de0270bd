package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result tab descriptor; equality depends on title alone.
 */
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
            // Two tabs with the same title are equal even if link, icon or searchType differ.
            return Intrinsics.areEqual(this.title, ((SearchTabItem) obj).title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal titles hashing alike, but every tab lands in the same hash
        // bucket.
        return 0;
    }

    public SearchTabItem() {
        // Mask 127 sets all seven bits: empty strings, position 0 and searchType "Notes".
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

    public final void setIcon(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.icon = str;
    }

    public final void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public final void setLink(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.link = str;
    }

    public final void setResultTabPos(int resultTabPos) {
        this.resultTabPos = resultTabPos;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public SearchTabItem(String str, String str2, String str3, String str4, int i, String str5, String str6) {
        // icon, link, searchType and wordRequestId must be non-null; title and iconType may be
        // null.
        Intrinsics.checkParameterIsNotNull(str3, "icon");
        Intrinsics.checkParameterIsNotNull(str4, "link");
        Intrinsics.checkParameterIsNotNull(str5, "searchType");
        Intrinsics.checkParameterIsNotNull(str6, "wordRequestId");
        this.title = str;
        this.iconType = str2;
        this.icon = str3;
        this.link = str4;
        this.resultTabPos = i;
        this.searchType = str5;
        this.wordRequestId = str6;
    }

    public SearchTabItem(String str, String str2, String str3, String str4, int i, String str5, String str6, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 16 defaults resultTabPos to 0 and bit 32 defaults searchType to "Notes"; the other
        // bits default to an empty string.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? "" : str3, (i2 & 8) != 0 ? "" : str4, (i2 & 16) != 0 ? 0 : i, (i2 & 32) != 0 ? "Notes" : str5, (i2 & 64) != 0 ? "" : str6);
    }
}
