/*
 * Holds search state on top of SearchOptions: the current filter tag count, the goods filter
 * groups, a single-arrangement flag, the start position of the goods items, the search id and the
 * sort type. Fields are set by the constructors and read through getters. The mask constructor
 * supplies defaults: zero counts, false flags, empty strings and new empty lists. Every
 * constructor ends in the full constructor, which rejects null for its list and string arguments.
 */
package search.result.model;

import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import search.model.SearchOptions;

public final class SearchInfo extends SearchOptions {

    public int currentFilterTagNumber;

    public List<FilterTagGroup> goodsFilters;

    public boolean goodsIsSingleArrangement;

    public int goodsItemStartPos;

    public String searchId;

    public String sortType;

    public SearchInfo() {
        // Mask 255 is 0xFF, so all eight bits are set and every argument is replaced: both ints
        // become 0, both flags false, both strings "", and both lists new empty lists. The null
        // arguments never reach the null checks.
        this(0, 0, null, false, false, null, null, null, 255, null);
    }

    public final int getCurrentFilterTagNumber() {
        return this.currentFilterTagNumber;
    }

    public final List<FilterTagGroup> getGoodsFilters() {
        return this.goodsFilters;
    }

    public final boolean getGoodsIsSingleArrangement() {
        return this.goodsIsSingleArrangement;
    }

    public final int getGoodsItemStartPos() {
        return this.goodsItemStartPos;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final String getSortType() {
        return this.sortType;
    }

    /**
     * Stores six of the arguments after the non-null checks, so passing null for any checked
     * argument throws here.
     */
    public SearchInfo(int currentFilterTagNumber, int goodsItemStartPos, ArrayList<Object> rvList, boolean goodsIsSingleArrangement, boolean z2, String searchId, String sortType, List<FilterTagGroup> goodsFilters) {
        super();
        Intrinsics.checkParameterIsNotNull(rvList, "rvList");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        Intrinsics.checkParameterIsNotNull(goodsFilters, "goodsFilters");
        this.currentFilterTagNumber = currentFilterTagNumber;
        this.goodsItemStartPos = goodsItemStartPos;
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
        this.searchId = searchId;
        this.sortType = sortType;
        this.goodsFilters = goodsFilters;
    }

    // each set bit of the mask replaces the matching argument with its default value
    public SearchInfo(int i, int i2, ArrayList arrayList, boolean z, boolean z2, String str, String str2, List list, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x60 sets bits 0x20 and 0x40, so the search id and sort type become ""
        // and the other arguments pass through unchanged.
        this((mask & 1) != 0 ? 0 : i,
                (mask & 2) != 0 ? 0 : i2,
                (mask & 4) != 0 ? new ArrayList<Object>() : arrayList,
                (mask & 8) != 0 ? false : z,
                (mask & 0x10) != 0 ? false : z2,
                (mask & 0x20) != 0 ? "" : str,
                (mask & 0x40) != 0 ? "" : str2,
                (mask & 0x80) != 0 ? new ArrayList<FilterTagGroup>() : list);
    }
}
