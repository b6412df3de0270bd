/*
 * Keeps the mutable state behind a goods search result page. This covers the goods and recommended
 * goods lists, filter groups and price info, recommended query words, and optional header sections
 * such as vendors, a general filter, an external filter, a brand zone ad and surprise info, plus
 * status flags. The no-argument constructor fills every field with a default through the mask
 * constructor. clear() resets the result-specific part and leaves the filter settings in place.
 * getStickerPos and getStickerType derive header values from which optional sections are non-null,
 * and allIsRecommendGoods inspects the goods list.
 */
package app.search.goods;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import com.lorvodex.lanbevio.store.result.viewmodel.helper.SearchFilterHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lanbevio.search.model.AdInfo;
import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.RecommendQueries;
import lanbevio.search.model.SessionBannerState;
import lanbevio.search.model.SearchGoodsResponse.RecommendInfo;
import lanbevio.search.model.SurpriseInfo;

import search.result.feedback.SortFilterState;
import search.result.goods.recommend.FilterOption;
import app.search.filter.vendor.VendorList;
import search.goods.filter.GoodsFilterData;

import app.core.utils.collection.ListUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultState {
    public boolean goodsIsSingleArrangement;
    public boolean recommendGoodsIsSingleArrangement;
    public ArrayList<GoodsItem> recommendList;
    public FilterPriceInfo filterPriceInfo;
    /**
     * The reference is final, so clear() empties this list in place, and every holder of the list
     * from getGoodsList sees the change.
     */
    public final ArrayList<GoodsItem> goodsList;
    public ArrayList<ResultGoodsFilterTagGroup> goodFilters;
    /**
     * A HashSet, so words that are equal by equals and hashCode are stored only once.
     */
    public HashSet<RecommendQueries> goodsRecommendWords;
    public VendorList vendors;
    public AdInfo brandZoneInfo;
    public SessionBannerState eventBanner;
    public FilterOption recommendGoodsTipInfo;
    public String filterTotalCount;
    public boolean fetchGoodsFailed;
    public SortFilterState generalFilter;
    public boolean isFilerEmpty;
    public GoodsFilterData externalFilter;
    public RecommendInfo recommendInfo;
    public boolean showCoupon;
    public SurpriseInfo surpriseInfo;

    public SearchResultState() {
        // Mask 524287 is 2^19 - 1, one bit for each of the 19 parameters, so every field takes its
        // default. That gives new empty goodsList, goodFilters and goodsRecommendWords, a default
        // FilterPriceInfo, "" for filterTotalCount, false for the flags and null for the rest.
        this(null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, null, false, null, false, 524287, null);
    }

    /**
     * Returns true when no item in goodsList reports isRecommendGoods() as false, which includes
     * the empty list. The scan stops at the first plain item: for [recommend, plain, recommend] it
     * ends at index 1 and returns false.
     */
    public final boolean allIsRecommendGoods() {
        Iterable<GoodsItem> iterable = this.goodsList;
        boolean foundNonRecommend = false;
        // An empty collection skips the loop and leaves the flag false, so the result is true.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!((GoodsItem) it.next()).isRecommendGoods()) {
                        foundNonRecommend = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return !foundNonRecommend;
    }

    /**
     * Resets the goods list, recommended words, brand zone, vendors, recommend info, surprise info
     * and the recommend arrangement flag. Filters, price info, filter count, event banner,
     * recommend list, tip info and the other flags keep their values.
     */
    public final void clear() {
        this.goodsList.clear();
        this.brandZoneInfo = null;
        this.vendors = null;
        this.recommendGoodsIsSingleArrangement = false;
        this.goodsRecommendWords.clear();
        this.recommendInfo = null;
        this.surpriseInfo = null;
    }

    public final int currentSelectedFilterNumber() {
        // Counting is delegated to SearchFilterHelper over goodFilters, so the result follows
        // whatever that helper treats as selected.
        return SearchFilterHelper.INSTANCE.getSelectedFilterNumber(this.goodFilters);
    }

    public final AdInfo getBrandZoneInfo() {
        return this.brandZoneInfo;
    }

    public final SessionBannerState getEventBanner() {
        return this.eventBanner;
    }

    public final GoodsFilterData getExternalFilter() {
        return this.externalFilter;
    }

    public final boolean getFetchGoodsFailed() {
        return this.fetchGoodsFailed;
    }

    public final FilterPriceInfo getFilterPriceInfo() {
        return this.filterPriceInfo;
    }

    public final String getFilterTotalCount() {
        return this.filterTotalCount;
    }

    public final SortFilterState getGeneralFilter() {
        return this.generalFilter;
    }

    public final ArrayList<ResultGoodsFilterTagGroup> getGoodFilters() {
        return this.goodFilters;
    }

    public final boolean getGoodsIsSingleArrangement() {
        return this.goodsIsSingleArrangement;
    }

    public final ArrayList<GoodsItem> getGoodsList() {
        return this.goodsList;
    }

    public final HashSet<RecommendQueries> getGoodsRecommendWords() {
        return this.goodsRecommendWords;
    }

    public final boolean getRecommendGoodsIsSingleArrangement() {
        return this.recommendGoodsIsSingleArrangement;
    }

    public final FilterOption getRecommendGoodsTipInfo() {
        return this.recommendGoodsTipInfo;
    }

    public final RecommendInfo getRecommendInfo() {
        return this.recommendInfo;
    }

    public final ArrayList<GoodsItem> getRecommendList() {
        return this.recommendList;
    }

    public final boolean getShowCoupon() {
        return this.showCoupon;
    }

    /** Number of non-null header sections minus one; 0 when only the recommend tip is shown. */
    public final int getStickerPos() {
        boolean goodsEmpty = ListUtils.INSTANCE.isEmpty(this.goodsList);
        int count = 0;
        if (goodsEmpty && this.recommendGoodsTipInfo != null) {
            return 0;
        }
        // Only these five sections are counted, so eventBanner and recommendGoodsTipInfo never
        // change the result. The list always has five entries, so the empty check below never
        // skips the loop.
        List headerItems = CollectionsKt.listOf(this.vendors, this.generalFilter, this.externalFilter, this.brandZoneInfo, this.surpriseInfo);
        if (!(headerItems instanceof Collection) || !headerItems.isEmpty()) {
            Iterator it = headerItems.iterator();
            int counted = 0;
            while (true) {
                if (!it.hasNext()) {
                    count = counted;
                    break;
                }
                Object next = it.next();
                // Only non-null entries raise the counter, which therefore ends between 0 and 5.
                if ((next != null) && (counted = counted + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // For example, vendors and generalFilter set with the other three null gives 2 - 1 = 1,
        // and all five null gives -1.
        return count - 1;
    }

    /**
     * An external filter with non-empty filter groups gives "external_filer" even when a general
     * filter is also set. Otherwise a null generalFilter gives "no_sticker" and a non-null one
     * gives "general_filter".
     */
    public final String getStickerType() {
        ListUtils listUtils = ListUtils.INSTANCE;
        GoodsFilterData externalFilter = this.externalFilter;
        // A null externalFilter is passed to ListUtils.isEmpty as null instead of being
        // dereferenced.
        return !listUtils.isEmpty(externalFilter != null ? externalFilter.getFilterGroups() : null) ? "external_filer" : this.generalFilter == null ? "no_sticker" : "general_filter";
    }

    public final SurpriseInfo getSurpriseInfo() {
        return this.surpriseInfo;
    }

    public final VendorList getVendors() {
        return this.vendors;
    }

    public final boolean isFilerEmpty() {
        return this.isFilerEmpty;
    }

    public final void setBrandZoneInfo(AdInfo brandZoneInfo) {
        this.brandZoneInfo = brandZoneInfo;
    }

    public final void setEventBanner(SessionBannerState eventBanner) {
        this.eventBanner = eventBanner;
    }

    public final void setExternalFilter(GoodsFilterData externalFilter) {
        this.externalFilter = externalFilter;
    }

    public final void setFetchGoodsFailed(boolean fetchGoodsFailed) {
        this.fetchGoodsFailed = fetchGoodsFailed;
    }

    public final void setFilerEmpty(boolean isFilerEmpty) {
        this.isFilerEmpty = isFilerEmpty;
    }

    /**
     * Null is rejected here and in the constructor for filterPriceInfo, filterTotalCount,
     * goodFilters and goodsRecommendWords; the other reference setters accept null.
     */
    public final void setFilterPriceInfo(FilterPriceInfo filterPriceInfo) {
        Intrinsics.checkParameterIsNotNull(filterPriceInfo, "<set-?>");
        this.filterPriceInfo = filterPriceInfo;
    }

    public final void setFilterTotalCount(String filterTotalCount) {
        Intrinsics.checkParameterIsNotNull(filterTotalCount, "<set-?>");
        this.filterTotalCount = filterTotalCount;
    }

    public final void setGeneralFilter(SortFilterState generalFilter) {
        this.generalFilter = generalFilter;
    }

    /**
     * Replaces the list object itself, so a list obtained earlier through getGoodFilters no longer
     * reflects this state.
     */
    public final void setGoodFilters(ArrayList<ResultGoodsFilterTagGroup> goodFilters) {
        Intrinsics.checkParameterIsNotNull(goodFilters, "<set-?>");
        this.goodFilters = goodFilters;
    }

    public final void setGoodsIsSingleArrangement(boolean goodsIsSingleArrangement) {
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
    }

    public final void setGoodsRecommendWords(HashSet<RecommendQueries> goodsRecommendWords) {
        Intrinsics.checkParameterIsNotNull(goodsRecommendWords, "<set-?>");
        this.goodsRecommendWords = goodsRecommendWords;
    }

    public final void setRecommendGoodsIsSingleArrangement(boolean recommendGoodsIsSingleArrangement) {
        this.recommendGoodsIsSingleArrangement = recommendGoodsIsSingleArrangement;
    }

    public final void setRecommendGoodsTipInfo(FilterOption recommendGoodsTipInfo) {
        this.recommendGoodsTipInfo = recommendGoodsTipInfo;
    }

    public final void setRecommendInfo(RecommendInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public final void setRecommendList(ArrayList<GoodsItem> recommendList) {
        this.recommendList = recommendList;
    }

    public final void setShowCoupon(boolean showCoupon) {
        this.showCoupon = showCoupon;
    }

    public final void setSurpriseInfo(SurpriseInfo surpriseInfo) {
        this.surpriseInfo = surpriseInfo;
    }

    public final void setVendors(VendorList vendors) {
        this.vendors = vendors;
    }

    /**
     * Only goodsList, goodFilters, filterPriceInfo, goodsRecommendWords and filterTotalCount are
     * checked for null; every other reference argument may be null.
     */
    public SearchResultState(ArrayList<GoodsItem> goodsList, ArrayList<GoodsItem> recommendList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, ArrayList<ResultGoodsFilterTagGroup> goodFilters, FilterPriceInfo filterPriceInfo, HashSet<RecommendQueries> goodsRecommendWords, SortFilterState generalFilter, GoodsFilterData externalFilter, VendorList vendors, AdInfo brandZoneInfo, SessionBannerState eventBanner, FilterOption recommendGoodsTipInfo, String filterTotalCount, boolean isFilerEmpty, RecommendInfo recommendInfo, boolean fetchGoodsFailed, SurpriseInfo surpriseInfo, boolean showCoupon) {
        Intrinsics.checkParameterIsNotNull(goodsList, "goodsList");
        Intrinsics.checkParameterIsNotNull(goodFilters, "goodFilters");
        Intrinsics.checkParameterIsNotNull(filterPriceInfo, "filterPriceInfo");
        Intrinsics.checkParameterIsNotNull(goodsRecommendWords, "goodsRecommendWords");
        Intrinsics.checkParameterIsNotNull(filterTotalCount, "filterTotalCount");
        this.goodsList = goodsList;
        this.recommendList = recommendList;
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
        this.recommendGoodsIsSingleArrangement = recommendGoodsIsSingleArrangement;
        this.goodFilters = goodFilters;
        this.filterPriceInfo = filterPriceInfo;
        this.goodsRecommendWords = goodsRecommendWords;
        this.generalFilter = generalFilter;
        this.externalFilter = externalFilter;
        this.vendors = vendors;
        this.brandZoneInfo = brandZoneInfo;
        this.eventBanner = eventBanner;
        this.recommendGoodsTipInfo = recommendGoodsTipInfo;
        this.filterTotalCount = filterTotalCount;
        this.isFilerEmpty = isFilerEmpty;
        this.recommendInfo = recommendInfo;
        this.fetchGoodsFailed = fetchGoodsFailed;
        this.surpriseInfo = surpriseInfo;
        this.showCoupon = showCoupon;
    }

    public SearchResultState(ArrayList goodsList, ArrayList recommendList, boolean goodsIsSingleArrangement, boolean recommendGoodsIsSingleArrangement, ArrayList goodFilters, FilterPriceInfo filterPriceInfo, HashSet goodsRecommendWords, SortFilterState generalFilter, GoodsFilterData externalFilter, VendorList vendors, AdInfo brandZoneInfo, SessionBannerState eventBanner, FilterOption recommendGoodsTipInfo, String filterTotalCount, boolean isFilerEmpty, RecommendInfo recommendInfo, boolean fetchGoodsFailed, SurpriseInfo surpriseInfo, boolean showCoupon, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, from 1 up to 262144, picks the default for one parameter in order. For
        // example, mask 17 (1 + 16) replaces only goodsList and goodFilters with new empty lists.
        // The default FilterPriceInfo is built with a fixed label and two empty strings. Each call
        // creates fresh collections, so instances never share a default.
        this((mask & 1) != 0 ? new ArrayList() : goodsList, (mask & 2) != 0 ? null : recommendList, (mask & 4) != 0 ? false : goodsIsSingleArrangement, (mask & 8) != 0 ? false : recommendGoodsIsSingleArrangement, (mask & 16) != 0 ? new ArrayList() : goodFilters, (mask & 32) != 0 ? new FilterPriceInfo("价格区间", "", "", null, false, null, 56, null) : filterPriceInfo, (mask & 64) != 0 ? new HashSet() : goodsRecommendWords, (mask & 128) != 0 ? null : generalFilter, (mask & 256) != 0 ? null : externalFilter, (mask & 512) != 0 ? null : vendors, (mask & 1024) != 0 ? null : brandZoneInfo, (mask & 2048) != 0 ? null : eventBanner, (mask & 4096) != 0 ? null : recommendGoodsTipInfo, (mask & 8192) != 0 ? "" : filterTotalCount, (mask & 16384) != 0 ? false : isFilerEmpty, (mask & 32768) != 0 ? null : recommendInfo, (mask & 65536) != 0 ? false : fetchGoodsFailed, (mask & 131072) != 0 ? null : surpriseInfo, (mask & 262144) != 0 ? false : showCoupon);
    }
}
