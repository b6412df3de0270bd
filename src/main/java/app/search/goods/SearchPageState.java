/*
 * Holds mutable per-page search state on top of SearchOptions: a filter tag count, a goods start
 * position, a list of mixed row objects, two single-arrangement flags, a search id, a sort type
 * and the filter tag groups. The no-argument constructor passes an all-bits mask to the mask
 * constructor, which swaps every argument for its default before the full constructor runs its
 * null checks. The setters for the four reference fields reject null. The fields are public,
 * though, so direct writes bypass those checks.
 */
package app.search.goods;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import search.model.SearchOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchPageState extends SearchOptions {
    public int currentFilterTagNumber;
    public List<ResultGoodsFilterTagGroup> goodsFilters;
    public boolean goodsIsSingleArrangement;
    public int goodsItemStartPos;
    public boolean recommendGoodsIsSingleArrangement;
    /**
     * Typed as ArrayList<Object> so that rows of different kinds can share one list.
     */
    public ArrayList<Object> rvList;
    public String searchId;
    public String sortType;

    public SearchPageState() {
        // Mask 255 sets all eight low bits (1 through 128), so every argument here is replaced by
        // its default. The defaults are 0, 0, a new empty list, false, false, "", "" and a new
        // empty list.
        this(0, 0, null, false, false, null, null, null, 255, null);
    }

    public final int getCurrentFilterTagNumber() {
        return this.currentFilterTagNumber;
    }

    public final List<ResultGoodsFilterTagGroup> getGoodsFilters() {
        return this.goodsFilters;
    }

    public final boolean getGoodsIsSingleArrangement() {
        return this.goodsIsSingleArrangement;
    }

    public final int getGoodsItemStartPos() {
        return this.goodsItemStartPos;
    }

    public final boolean getRecommendGoodsIsSingleArrangement() {
        return this.recommendGoodsIsSingleArrangement;
    }

    public final ArrayList<Object> getRvList() {
        return this.rvList;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final String getSortType() {
        return this.sortType;
    }

    public final void setCurrentFilterTagNumber(int currentFilterTagNumber) {
        this.currentFilterTagNumber = currentFilterTagNumber;
    }

    public final void setGoodsFilters(List<ResultGoodsFilterTagGroup> goodsFilters) {
        Intrinsics.checkParameterIsNotNull(goodsFilters, "<set-?>");
        this.goodsFilters = goodsFilters;
    }

    public final void setGoodsIsSingleArrangement(boolean goodsIsSingleArrangement) {
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
    }

    public final void setGoodsItemStartPos(int goodsItemStartPos) {
        this.goodsItemStartPos = goodsItemStartPos;
    }

    public final void setRecommendGoodsIsSingleArrangement(boolean recommendGoodsIsSingleArrangement) {
        this.recommendGoodsIsSingleArrangement = recommendGoodsIsSingleArrangement;
    }

    public final void setRvList(ArrayList<Object> rvList) {
        Intrinsics.checkParameterIsNotNull(rvList, "<set-?>");
        this.rvList = rvList;
    }

    public final void setSearchId(String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final void setSortType(String sortType) {
        Intrinsics.checkParameterIsNotNull(sortType, "<set-?>");
        this.sortType = sortType;
    }

    /**
     * rvList, searchId, sortType and goodsFilters are checked for null before any field is
     * assigned; a null among them throws and no object is returned.
     */
    public SearchPageState(int currentFilterTagNumber, int goodsItemStartPos, ArrayList<Object> rvList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, String searchId, String sortType, List<ResultGoodsFilterTagGroup> goodsFilters) {
        Intrinsics.checkParameterIsNotNull(rvList, "rvList");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        Intrinsics.checkParameterIsNotNull(goodsFilters, "goodsFilters");
        this.currentFilterTagNumber = currentFilterTagNumber;
        this.goodsItemStartPos = goodsItemStartPos;
        this.rvList = rvList;
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
        this.recommendGoodsIsSingleArrangement = recommendGoodsIsSingleArrangement;
        this.searchId = searchId;
        this.sortType = sortType;
        this.goodsFilters = goodsFilters;
    }

    public SearchPageState(int currentFilterTagNumber, int goodsItemStartPos, ArrayList rvList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, String searchId, String sortType, List goodsFilters, int mask, DefaultConstructorMarker marker) {
        // Bit values 1, 2, 4 and so on up to 128 each pick the default for one parameter in order.
        // For example, mask 36 (4 + 32) replaces only rvList with a new list and searchId with "".
        // Each call creates its own empty lists, so instances never share a default list.
        this((mask & 1) != 0 ? 0 : currentFilterTagNumber, (mask & 2) != 0 ? 0 : goodsItemStartPos, (mask & 4) != 0 ? new ArrayList() : rvList, (mask & 8) != 0 ? false : goodsIsSingleArrangement, (mask & 16) != 0 ? false : recommendGoodsIsSingleArrangement, (mask & 32) != 0 ? "" : searchId, (mask & 64) != 0 ? "" : sortType, (mask & 128) != 0 ? new ArrayList() : goodsFilters);
    }
}
