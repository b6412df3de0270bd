/*
 * Holds filter options for goods results, with each field bound to a JSON key through Gson names:
 * the tag groups, the suggested price ranges and a red-dot flag. Every constructor leaves both
 * lists non-null, because the three-argument constructor rejects null and the others substitute
 * new empty lists.
 */
package search.goods.filter;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.lanbevio.entities.bean.PriceRange;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsFilterData {
    /**
     * Unlike the other two fields this one is not final, so callers may replace the group list
     * after construction.
     */
    @SerializedName("filter_groups")
    public ArrayList<ResultGoodsFilterTagGroup> tagGroupList;
    @SerializedName("recommend_price_range_list")
    public final ArrayList<PriceRange> recommendPriceRangeList;
    @SerializedName("show_red_dot")
    public final boolean showRedDot;

    public GoodsFilterData() {
        // Mask 7 sets bits 1, 2 and 4, so the masked constructor supplies two new empty lists and
        // false.
        this(null, null, false, 7, null);
    }

    public GoodsFilterData(ArrayList<ResultGoodsFilterTagGroup> tagGroupList, ArrayList<PriceRange> recommendPriceRangeList, boolean showRedDot) {
        Intrinsics.checkParameterIsNotNull(tagGroupList, "tagGroupList");
        Intrinsics.checkParameterIsNotNull(recommendPriceRangeList, "recommendPriceRangeList");
        this.tagGroupList = tagGroupList;
        this.recommendPriceRangeList = recommendPriceRangeList;
        this.showRedDot = showRedDot;
    }

    public GoodsFilterData(ArrayList tagGroupList, ArrayList recommendPriceRangeList, boolean showRedDot, int mask, DefaultConstructorMarker marker) {
        // Each set bit discards the matching argument: bit 1 the tag groups, bit 2 the price
        // ranges, bit 4 the red-dot flag; the marker is unused.
        this((mask & 1) != 0 ? new ArrayList() : tagGroupList, (mask & 2) != 0 ? new ArrayList() : recommendPriceRangeList, (mask & 4) != 0 ? false : showRedDot);
    }

    public final ArrayList<PriceRange> getRecommendPriceRanges() {
        return this.recommendPriceRangeList;
    }

    public final boolean isShowRedDot() {
        return this.showRedDot;
    }

    public final ArrayList<ResultGoodsFilterTagGroup> getFilterGroups() {
        return this.tagGroupList;
    }
}
