/*
 * Holds search filter data read through Gson: the tag groups under "filter_groups", suggested
 * price ranges and a red-dot flag. Both lists are checked to be non-null when built. The
 * no-argument constructor starts with two empty lists and showRedDot set to false.
 */
package app.search.bean.tag;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.entities.bean.PriceRange;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGoodsFilter {
    @SerializedName("recommend_price_range_list")
    public final ArrayList<PriceRange> recommendPriceRangeList;
    @SerializedName("show_red_dot")
    public final boolean showRedDot;
    @SerializedName("filter_groups")
    public ArrayList<FilterTagGroup> tagGroupList;

    public final ArrayList<PriceRange> getRecommendPriceRangeList() {
        return this.recommendPriceRangeList;
    }

    public final boolean getShowRedDot() {
        return this.showRedDot;
    }

    public final ArrayList<FilterTagGroup> getTagGroupList() {
        return this.tagGroupList;
    }

    /**
     * After construction only the tag groups can be replaced, and null is rejected. The other two
     * fields are final.
     */
    public final void setTagGroupList(ArrayList<FilterTagGroup> tagGroupList) {
        Intrinsics.checkParameterIsNotNull(tagGroupList, "<set-?>");
        this.tagGroupList = tagGroupList;
    }

    public SearchGoodsFilter() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is replaced: two new empty lists and
        // false. The nulls passed here are never read.
        this(null, null, false, 7, null);
    }

    public SearchGoodsFilter(ArrayList<FilterTagGroup> tagGroupList, ArrayList<PriceRange> recommendPriceRangeList, boolean showRedDot) {
        Intrinsics.checkParameterIsNotNull(tagGroupList, "tagGroupList");
        Intrinsics.checkParameterIsNotNull(recommendPriceRangeList, "recommendPriceRangeList");
        this.tagGroupList = tagGroupList;
        this.recommendPriceRangeList = recommendPriceRangeList;
        this.showRedDot = showRedDot;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SearchGoodsFilter(ArrayList tagGroupList, ArrayList recommendPriceRangeList, boolean showRedDot, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given tag groups and showRedDot but swaps in a new empty price
        // range list.
        this((mask & 1) != 0 ? new ArrayList() : tagGroupList,
                (mask & 2) != 0 ? new ArrayList() : recommendPriceRangeList,
                (mask & 4) != 0 ? false : showRedDot);
    }
}
