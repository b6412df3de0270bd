/*
 * Builds the data that drives the goods search result page. buildPageItems flattens a
 * SearchResultState into an ordered list of mixed item types for the list adapter.
 * buildGeneralFilter and buildExternalFilter turn tag groups into the sort-filter header and the
 * super-promotion filter, returning null when there is nothing to show. applySingleArrangement
 * updates recommend words based on which section their position falls in. markFoldGroups passes
 * the groups through and turns null into an empty list.
 */
package search.goods.filter.assemble;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.utils.collection.ListUtils;
import lanbevio.search.model.AdInfo;
import lanbevio.search.model.RecommendQueries;
import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SessionBannerState;
import lanbevio.search.model.SurpriseInfo;
import app.search.filter.vendor.VendorList;
import app.search.goods.SearchResultState;
import search.goods.filter.GoodsFilterData;
import search.result.goods.filter.GoodsFilterHelper;
import search.result.feedback.SortFilterState;
import search.result.goods.recommend.FilterOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsFilterAssembler {
    public static final GoodsFilterAssembler INSTANCE = new GoodsFilterAssembler();

    public final ArrayList<Object> buildPageItems(SearchResultState goodsPageItems, boolean useFilter) {
        Intrinsics.checkParameterIsNotNull(goodsPageItems, "goodsPageItems");

        // The order of the adds below is the display order: brand zone, vendors, surprise info,
        // general filter, external filter, event banner, goods, recommend queries, then the
        // recommend tip followed by recommended goods.
        ArrayList items = new ArrayList();
        if (goodsPageItems.getBrandZoneInfo() != null) {
            AdInfo brandZoneInfo = goodsPageItems.getBrandZoneInfo();
            // The getter is called twice, so if it returns null on the second call, this throws a
            // NullPointerException rather than adding null to the list.
            if (brandZoneInfo == null) {
                Intrinsics.throwNpe();
            }

            items.add(brandZoneInfo);
        }

        if (goodsPageItems.getVendors() != null) {
            VendorList vendors = goodsPageItems.getVendors();
            if (vendors == null) {
                Intrinsics.throwNpe();
            }

            items.add(vendors);
        }

        if (goodsPageItems.getSurpriseInfo() != null) {
            SurpriseInfo surpriseInfo = goodsPageItems.getSurpriseInfo();

            // Unlike the other sections, a null on the second read is replaced with a new
            // SurpriseInfo rather than causing a throw.
            if (surpriseInfo == null) {
                surpriseInfo = new SurpriseInfo();
            }

            items.add(surpriseInfo);
        }

        // The general filter is added only when useFilter is true, even if the state holds one.
        if (useFilter && goodsPageItems.getGeneralFilter() != null) {
            SortFilterState generalFilter = goodsPageItems.getGeneralFilter();
            if (generalFilter == null) {
                Intrinsics.throwNpe();
            }

            items.add(generalFilter);
        }

        if (goodsPageItems.getExternalFilter() != null) {
            GoodsFilterData externalFilter = goodsPageItems.getExternalFilter();
            if (externalFilter == null) {
                Intrinsics.throwNpe();
            }

            items.add(externalFilter);
        }

        if (goodsPageItems.getEventBanner() != null) {
            SessionBannerState eventBanner = goodsPageItems.getEventBanner();
            if (eventBanner == null) {
                Intrinsics.throwNpe();
            }

            items.add(eventBanner);
        }

        // Goods are added one by one, not as a single list item, so each product becomes its own
        // row.
        if (!ListUtils.INSTANCE.isEmpty((List)goodsPageItems.getGoodsList())) {
            List goodsListItems = goodsPageItems.getGoodsList();
            items.addAll((Collection)goodsListItems);
        }

        SearchGoodsResponse.RecommendInfo recommendInfo;
        if (goodsPageItems.getRecommendInfo() != null && (recommendInfo = goodsPageItems.getRecommendInfo()) != null) {
            Collection recommendInfoList = recommendInfo.queries;
            // A RecommendResult is added only when the info has at least one query. Its second
            // argument is true when the goods list is empty.
            if (recommendInfoList != null && !recommendInfoList.isEmpty()) {
                items.add((new RecommendResult(goodsPageItems.getRecommendInfo(), goodsPageItems.getGoodsList().isEmpty())));
            }
        }

        // The tip row goes before the recommended goods and must be non-null whenever the
        // recommend list is non-empty, or this throws.
        if (!ListUtils.INSTANCE.isEmpty((List)goodsPageItems.getRecommendList())) {
            FilterOption tipInfo = goodsPageItems.getRecommendGoodsTipInfo();
            if (tipInfo == null) {
                Intrinsics.throwNpe();
            }

            items.add(tipInfo);
            ArrayList recommendListItems = goodsPageItems.getRecommendList();
            if (recommendListItems == null) {
                Intrinsics.throwNpe();
            }

            items.addAll((Collection)recommendListItems);
        }

        return items;
    }

    public final SortFilterState buildGeneralFilter(List<ResultGoodsFilterTagGroup> goodFilters, String sortType, boolean showBorder, FilterPriceInfo filterPreceInfo, boolean priceRegionBottom) {
        Intrinsics.checkParameterIsNotNull(goodFilters, "goodFilters");
        Intrinsics.checkParameterIsNotNull(sortType, "sortType");
        Intrinsics.checkParameterIsNotNull(filterPreceInfo, "filterPreceInfo");
        // An empty or null-content tag-group list produces no filter header at all; callers
        // receive null.
        if (ListUtils.INSTANCE.isEmpty((List)goodFilters)) {
            return null;
        } else {
            boolean notFilter = false;
            // notFilter becomes true if any tag in any group is selected or the price info reports
            // an active price filter; either is enough.
            notFilter = notFilter || GoodsFilterHelper.INSTANCE.hasSelectedTags(goodFilters);
            notFilter = notFilter || filterPreceInfo.priceFilter();
            SortFilterState filterState = new SortFilterState(notFilter, sortType, false, false, goodFilters, null, priceRegionBottom, 44, null);
            // The top line follows showBorder, while the bottom line is always drawn.
            filterState.setHasTopLine(showBorder);
            filterState.setHasBottomLine(true);
            return filterState;
        }
    }

    public final GoodsFilterData buildExternalFilter(ArrayList<ResultGoodsFilterTagGroup> goodFilters) {
        Intrinsics.checkParameterIsNotNull(goodFilters, "goodFilters");
        if (ListUtils.INSTANCE.isEmpty((List)goodFilters)) {
            return null;
        } else {
            ArrayList filterSuperPromotion = new ArrayList();
            Collection superPromotionGroups = new ArrayList();

            // Only groups whose id equals "super_promotion" are kept. For example, groups [brand,
            // super_promotion, size] give a one-item list, and no match gives null.
            for (ResultGoodsFilterTagGroup group : goodFilters) {
                if (Intrinsics.areEqual(group.getId(), "super_promotion")) {
                    superPromotionGroups.add(group);
                }
            }
            CollectionsKt.toCollection(superPromotionGroups, filterSuperPromotion);

            return filterSuperPromotion.isEmpty() ? null : new GoodsFilterData(filterSuperPromotion, null, false, 6, null);
        }
    }

    public final void applySingleArrangement(SearchResultState originDatas, boolean isSearchFilterChange, boolean isGoodsFilterChange) {
        Intrinsics.checkParameterIsNotNull(originDatas, "originDatas");
        // If the goods list is empty, lastGoodsIndex is -1, so no word position counts as lying in
        // the goods section.
        int lastGoodsIndex = originDatas.getGoodsList().size() - 1;
        // With no recommend list, only words positioned inside the goods section are updated; the
        // others keep their current flag.
        if (originDatas.getRecommendList() == null) {
            for (RecommendQueries word : originDatas.getGoodsRecommendWords()) {
                if (word.getPosition() <= lastGoodsIndex) {
                    word.setSingleArrangement(isSearchFilterChange);
                }
            }
        } else {
            ArrayList itemsListItems = originDatas.getRecommendList();
            if (itemsListItems == null) {
                Intrinsics.throwNpe();
            }

            int itemListSize = itemsListItems.size();
            int index = 0;

            for (RecommendQueries word : originDatas.getGoodsRecommendWords()) {
                // index only counts iterations; the check throws if the count wraps past
                // Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                if (word.getPosition() <= lastGoodsIndex) {
                    word.setSingleArrangement(isSearchFilterChange);
                } else if (lastGoodsIndex + 1 <= word.getPosition() && itemListSize + lastGoodsIndex >= word.getPosition()) {
                    word.setSingleArrangement(isGoodsFilterChange);
                }
                index++;
            }
        }

    }

    public final ArrayList<ResultGoodsFilterTagGroup> markFoldGroups(ArrayList<ResultGoodsFilterTagGroup> goodFilters) {
        // A null input yields a new empty list, so callers never receive null.
        if (goodFilters == null) {
            return new ArrayList();
        } else {
            // A fresh FilterTagGroup is configured per entry; the entries themselves are returned unchanged.
            for (ResultGoodsFilterTagGroup group : goodFilters) {
                FilterTagGroup foldGroup = new FilterTagGroup(null, null, false, null, false, false, null, 0, null, 511, null);
                foldGroup.setFoldGroup(true);
                foldGroup.setMaxSelected(15);
            }

            return goodFilters;
        }
    }
}
