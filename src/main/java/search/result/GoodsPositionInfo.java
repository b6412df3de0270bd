/*
 * Carries the position state of a goods result list: where goods items start, whether they show
 * one per row, the sort type and the chosen filter groups. The eight-argument constructor
 * null-checks its list and string arguments and keeps those four values in mutable fields, which
 * the setters and getters later replace and read. The masked constructor supplies defaults before
 * delegating.
 */
package search.result;

import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import search.model.SearchOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsPositionInfo extends SearchOptions {
    public int goodsItemStartPos;
    public List<FilterTagGroup> goodsFilters;
    public String sortType;
    public boolean goodsIsSingleArrangement;

    /**
     * Bit n of i2 swaps argument n for its default: bits 0 and 1 give 0, bit 2 a new list, bits 3
     * and 4 false, bits 5 and 6 an empty string, and bit 7 a new filter list; for example i2 = 64
     * keeps every argument except sortType, which becomes empty.
     */
    public GoodsPositionInfo(int currentFilterTagNumber, int goodsItemStartPos, ArrayList rvList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, java.lang.String searchId, java.lang.String sortType, List goodsFilters, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : currentFilterTagNumber,
                (i2 & 2) != 0 ? 0 : goodsItemStartPos,
                (i2 & 4) != 0 ? new ArrayList<Object>() : rvList,
                (i2 & 8) != 0 ? false : goodsIsSingleArrangement,
                (i2 & 16) != 0 ? false : recommendGoodsIsSingleArrangement,
                (i2 & 32) != 0 ? "" : searchId,
                (i2 & 64) != 0 ? "" : sortType,
                (i2 & 128) != 0 ? new ArrayList<FilterTagGroup>() : goodsFilters);
    }

    public GoodsPositionInfo(int currentFilterTagNumber, int goodsItemStartPos, ArrayList<Object> rvList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, java.lang.String searchId, java.lang.String sortType, List<FilterTagGroup> goodsFilters) {
        super();
        Intrinsics.checkNotNullParameter(rvList, "rvList");
        Intrinsics.checkNotNullParameter(searchId, "searchId");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(goodsFilters, "goodsFilters");
        this.goodsItemStartPos = goodsItemStartPos;
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
        this.sortType = sortType;
        this.goodsFilters = goodsFilters;
    }

    /**
     * Mask 255 sets all eight bits, so every argument takes its default and the nulls passed here
     * are never read; the result has start position 0, single arrangement false, an empty sort
     * type and an empty filter list.
     */
    public GoodsPositionInfo() {
        this(0, 0, null, false, false, null, null, null, 255, null);
    }

    public final void setGoodsItemStartPos(int goodsItemStartPos) {
        this.goodsItemStartPos = goodsItemStartPos;
    }

    public final int getGoodsItemStartPos() {
        return goodsItemStartPos;
    }

    public final void setGoodsIsSingleArrangement(boolean goodsIsSingleArrangement) {
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
    }

    // the value is not kept
    public final void setRecommendGoodsIsSingleArrangement(boolean recommendGoodsIsSingleArrangement) {
    }

    // only the null check remains; the value is not kept
    public final void setRvList(ArrayList<Object> rvList) {
        Intrinsics.checkNotNullParameter(rvList, "<set-?>");
    }

    public final boolean getGoodsIsSingleArrangement() {
        return goodsIsSingleArrangement;
    }

    // the value is not kept
    public final void setCurrentFilterTagNumber(int currentFilterTagNumber) {
    }

    /**
     * Rejects null before replacing the sort type.
     */
    public final void setSortType(java.lang.String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.sortType = value;
    }

    public final java.lang.String getSortType() {
        return sortType;
    }

    // only the null check remains; the value is not kept
    public final void setSearchId(java.lang.String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getGoodsFilters.
     */
    public final void setGoodsFilters(List<FilterTagGroup> deque) {
        Intrinsics.checkNotNullParameter(deque, "<set-?>");
        this.goodsFilters = deque;
    }

    public final List<FilterTagGroup> getGoodsFilters() {
        return goodsFilters;
    }
}
