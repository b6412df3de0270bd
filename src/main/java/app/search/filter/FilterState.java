/*
 * Holds the mutable state of a goods search result's filter area: the loaded goods, filter tag
 * groups, price info, sort option, vendor list, banner and ad data, plus display flags. The
 * constructor rejects null for the goods list, filter groups, price info, recommend words and
 * total count, and the matching setters keep that rule, while the other parts may be null. reset()
 * clears the per-result data in place and keeps the user's filter choices. countActiveFilters()
 * and isAllRecommendGoods() derive summaries from the current fields.
 */
package app.search.filter;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lanbevio.search.model.AdInfo;
import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.RecommendQueries;
import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SessionBannerState;

import app.search.bean.tag.SearchGoodsFilter;
import app.search.filter.vendor.VendorList;
import app.core.utils.collection.ListUtils;

import search.result.goods.recommend.FilterOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterState {
    public boolean multiSelect;
    /**
     * May be null, and reset() leaves it unchanged.
     */
    public ArrayList<GoodsItem> recommendGoods;
    public boolean sticky;
    /**
     * reset() sets this back to false.
     */
    public boolean visible;
    /**
     * Final, so it is only ever emptied or filled in place, and a list obtained from
     * getGoodsList() stays the live list across reset().
     */
    public final ArrayList<GoodsItem> goodsList;
    public boolean loaded;
    public ArrayList<FilterTagGroup> goodFilters;
    public FilterPriceInfo filterPriceInfo;
    /**
     * A set, so a repeated RecommendQueries is stored once, as far as its equals and hashCode
     * treat the two as equal.
     */
    public HashSet<RecommendQueries> goodsRecommendWords;
    /**
     * Null means no sticker, which getFilterType() reports as "no_sticker".
     */
    public search.result.feedback.SortFilterState sticker;
    public SearchGoodsFilter searchGoodsFilter;
    public VendorList vendors;
    public AdInfo brandZoneInfo;
    public SessionBannerState eventBanner;
    /**
     * A non-null value together with an all-recommended goods list forces countActiveFilters() to
     * 0.
     */
    public FilterOption sortFilter;
    /**
     * Non-null by the constructor and setter checks, and defaults to an empty string.
     */
    public String filterTotalCount;
    public SearchGoodsResponse.RecommendInfo recommendInfo;

    /**
     * goodsList is stored, not copied, so the caller's list becomes this state's goods list.
     */
    public FilterState(ArrayList<GoodsItem> goodsList, ArrayList<GoodsItem> recommendGoods, boolean loaded, boolean visible, ArrayList<FilterTagGroup> goodFilters, FilterPriceInfo filterPriceInfo, HashSet<RecommendQueries> goodsRecommendWords, search.result.feedback.SortFilterState filterState, SearchGoodsFilter searchGoodsFilter, VendorList vendorList, AdInfo adInfo, SessionBannerState sessionBannerState, FilterOption filterOption, String filterTotalCount, boolean sticky, SearchGoodsResponse.RecommendInfo recommendInfo, boolean multiSelect) {
        Intrinsics.checkParameterIsNotNull(goodsList, "goodsList");
        Intrinsics.checkParameterIsNotNull(goodFilters, "goodFilters");
        Intrinsics.checkParameterIsNotNull(filterPriceInfo, "filterPriceInfo");
        Intrinsics.checkParameterIsNotNull(goodsRecommendWords, "goodsRecommendWords");
        Intrinsics.checkParameterIsNotNull(filterTotalCount, "filterTotalCount");
        this.goodsList = goodsList;
        this.recommendGoods = recommendGoods;
        this.loaded = loaded;
        this.visible = visible;
        this.goodFilters = goodFilters;
        this.filterPriceInfo = filterPriceInfo;
        this.goodsRecommendWords = goodsRecommendWords;
        this.sticker = filterState;
        this.searchGoodsFilter = searchGoodsFilter;
        this.vendors = vendorList;
        this.brandZoneInfo = adInfo;
        this.eventBanner = sessionBannerState;
        this.sortFilter = filterOption;
        this.filterTotalCount = filterTotalCount;
        this.sticky = sticky;
        this.recommendInfo = recommendInfo;
        this.multiSelect = multiSelect;
    }

    /**
     * The checks in this setter and the next two throw on null, so these fields stay non-null
     * after construction.
     */
    public final void setFilterPriceInfo(FilterPriceInfo filterPriceInfo) {
        Intrinsics.checkParameterIsNotNull(filterPriceInfo, "<set-?>");
        this.filterPriceInfo = filterPriceInfo;
    }

    public final void setFilterTotalCount(String filterTotalCount) {
        Intrinsics.checkParameterIsNotNull(filterTotalCount, "<set-?>");
        this.filterTotalCount = filterTotalCount;
    }

    public final void setGoodFilters(ArrayList<FilterTagGroup> goodFilters) {
        Intrinsics.checkParameterIsNotNull(goodFilters, "<set-?>");
        this.goodFilters = goodFilters;
    }

    /**
     * Unlike the checked setters, this one and the following unchecked setters accept null.
     */
    public final void setBrandZoneInfo(AdInfo adInfo) {
        this.brandZoneInfo = adInfo;
    }

    public final void setEventBanner(SessionBannerState sessionBannerState) {
        this.eventBanner = sessionBannerState;
    }

    public final void setVendors(VendorList vendorList) {
        this.vendors = vendorList;
    }

    public final void setRecommendInfo(SearchGoodsResponse.RecommendInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public final void setSortFilter(FilterOption filterOption) {
        this.sortFilter = filterOption;
    }

    public final void setSticker(search.result.feedback.SortFilterState filterState) {
        this.sticker = filterState;
    }

    public final void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    // True when the list is empty or every item is a recommended one.
    public final boolean isAllRecommendGoods() {
        boolean foundNonRecommend;
        ArrayList<GoodsItem> arrayList = this.goodsList;
        // An empty list skips the scan, so no non-recommended item is found and the method returns
        // true.
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator<GoodsItem> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    foundNonRecommend = false;
                    break;
                } else if (!it.next().isRecommendGoods()) {
                    foundNonRecommend = true;
                    break;
                }
            }
        } else {
            foundNonRecommend = false;
        }
        return !foundNonRecommend;
    }

    /**
     * goodFilters, price info, sticker, searchGoodsFilter, eventBanner, sortFilter, total count, sticky,
     * multiSelect, loaded and recommendGoods keep their values across a reset.
     */
    public final void reset() {
        // Cleared in place rather than replaced because the field is final, so any holder of this
        // list sees it empty.
        this.goodsList.clear();
        this.brandZoneInfo = null;
        this.vendors = null;
        this.visible = false;
        // Also cleared in place, keeping the same set instance.
        this.goodsRecommendWords.clear();
        this.recommendInfo = null;
    }

    public final void setRecommendGoods(ArrayList<GoodsItem> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public final void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public final int countSelectedFilters() {
        // Delegates the count of selected tags in goodFilters to the helper, so the result follows
        // the helper's rules, not those of countActiveFilters().
        return SearchFilterHelper.INSTANCE.getSelectedFilterNumber(this.goodFilters);
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final AdInfo getBrandZoneInfo() {
        return this.brandZoneInfo;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final SessionBannerState getEventBanner() {
        return this.eventBanner;
    }

    public final SearchGoodsFilter getSearchGoodsFilter() {
        return this.searchGoodsFilter;
    }

    public final boolean getMultiSelect() {
        return this.multiSelect;
    }

    public final FilterPriceInfo getFilterPriceInfo() {
        return this.filterPriceInfo;
    }

    public final String getFilterTotalCount() {
        return this.filterTotalCount;
    }

    public final search.result.feedback.SortFilterState getSticker() {
        return this.sticker;
    }

    public final ArrayList<FilterTagGroup> getGoodFilters() {
        return this.goodFilters;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final ArrayList<GoodsItem> getGoodsList() {
        return this.goodsList;
    }

    public final HashSet<RecommendQueries> getGoodsRecommendWords() {
        return this.goodsRecommendWords;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final FilterOption getSortFilter() {
        return this.sortFilter;
    }

    public final SearchGoodsResponse.RecommendInfo getRecommendInfo() {
        return this.recommendInfo;
    }

    public final ArrayList<GoodsItem> getRecommendGoods() {
        return this.recommendGoods;
    }

    // Number of non-null filter parts minus one.
    public final int countActiveFilters() {
        // When every goods item is a recommended one and a sort filter is set, the count is
        // 0 whatever the other parts hold.
        if (isAllRecommendGoods() && this.sortFilter != null) {
            return 0;
        }
        // Only these four parts are counted. goodFilters, price info, eventBanner and sortFilter
        // do not add to the result.
        List listOf = CollectionsKt.listOf(new Object[]{this.vendors, this.sticker, this.searchGoodsFilter, this.brandZoneInfo});
        int count = 0;
        if (!(listOf instanceof Collection) || !listOf.isEmpty()) {
            for (Object part : listOf) {
                // Counts the non-null entries. The overflow branch needs count to pass
                // Integer.MAX_VALUE, which four entries cannot reach.
                if (part != null && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // The result ranges from -1 (all four null) to 3. For example, vendors and sticker
        // set with the rest null gives 2 - 1 = 1.
        return count - 1;
    }

    public final String getFilterType() {
        // Only whether sticker is null decides the type; its contents are not read.
        if (this.sticker == null) {
            return "no_sticker";
        }
        return "general_filter";
    }

    public final VendorList getVendors() {
        return this.vendors;
    }

    public final boolean getSticky() {
        return this.sticky;
    }

    public FilterState(ArrayList goodsList, ArrayList recommendGoods, boolean loaded, boolean visible, ArrayList goodFilters, FilterPriceInfo filterPriceInfo, HashSet goodsRecommendWords, search.result.feedback.SortFilterState filterState, SearchGoodsFilter searchGoodsFilter, VendorList vendorList, AdInfo adInfo, SessionBannerState sessionBannerState, FilterOption filterOption, String filterTotalCount, boolean sticky, SearchGoodsResponse.RecommendInfo recommendInfo, boolean multiSelect, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask swaps its argument for a default, from bit 1 for goodsList up to
        // bit 65536 for multiSelect. The five non-null parameters get fresh empty collections, a
        // new FilterPriceInfo or an empty string, so the null checks in the main constructor pass;
        // the others default to null or false. For example, mask 8192 | 4096 keeps the given
        // values except filterTotalCount, which becomes "", and sortFilter, which becomes null.
        this((mask & 1) != 0 ? new ArrayList() : goodsList, (mask & 2) != 0 ? null : recommendGoods, (mask & 4) != 0 ? false : loaded, (mask & 8) != 0 ? false : visible, (mask & 16) != 0 ? new ArrayList() : goodFilters, (mask & 32) != 0 ? new FilterPriceInfo("价格区间", "", "", null, false, null, 56, null) : filterPriceInfo, (mask & 64) != 0 ? new HashSet() : goodsRecommendWords, (mask & 128) != 0 ? null : filterState, (mask & 256) != 0 ? null : searchGoodsFilter, (mask & 512) != 0 ? null : vendorList, (mask & 1024) != 0 ? null : adInfo, (mask & 2048) != 0 ? null : sessionBannerState, (mask & 4096) != 0 ? null : filterOption, (mask & 8192) != 0 ? "" : filterTotalCount, (mask & 16384) != 0 ? false : sticky, (32768 & mask) != 0 ? null : recommendInfo, (mask & 65536) != 0 ? false : multiSelect);
    }
}
