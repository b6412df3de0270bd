/*
 * Tells DiffUtil how two snapshots of the mixed search-results list line up. Both positional
 * callbacks fetch the two items and run the same compareItems test. That test first demands the
 * exact same class, then compares type-specific keys for goods, filter groups, placeholders,
 * vendor lists, recommendations, session banners, query suggestions, ads, recommendation results
 * and loading rows. Because identity and content use one test, a matched pair is never reported as
 * changed: any difference makes DiffUtil treat the rows as a removal plus an insertion.
 */
package com.lorvodex.lanbevio.search.result.goods;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lanbevio.search.model.AdInfo;
import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.LiveBannerCard;
import lanbevio.search.model.RecommendQueries;
import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchKeyword;
import lanbevio.search.model.SessionBannerState;
import app.search.filter.vendor.VendorList;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;
import search.result.goods.recommend.RecommendFilterGroup;
import search.result.goods.recommend.RecommendItem;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResultGoodsDiffCalculator extends DiffUtil.Callback {
    //老数据集合
    public final List<Object> oldList;
    //新数据集合
    public final List<Object> newList;

    public ResultGoodsDiffCalculator(@NotNull List<? extends Object> oldList, @NotNull List<? extends Object> newList) {
        // The caller's lists are kept as references through an unchecked cast; sizes and elements
        // are read from them during the calculation, so changes made to them in between alter the
        // result.
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    public final boolean compareItems(Object oldItem, Object newItem) {
        // An exact class match is required, so a subclass never pairs with its parent type; after
        // this check, the inner instanceof checks on oldItem always hold.
        if (!Intrinsics.areEqual((Object) oldItem.getClass(), (Object) newItem.getClass())) {
            return false;
        }
        if (newItem instanceof GoodsItem) {
            if (oldItem instanceof GoodsItem) {
                // Layout flags are part of the match, so switching a goods card between single and
                // double arrangement, or moving it into first position, makes it a different item
                // even with the same id.
                return Intrinsics.areEqual(((GoodsItem) newItem).getId(), ((GoodsItem) oldItem).getId())
                        && ((GoodsItem) oldItem).isGoodsIsSingleArrangement() == ((GoodsItem) newItem).isGoodsIsSingleArrangement()
                        && ((GoodsItem) oldItem).isFirstItem() == ((GoodsItem) newItem).isFirstItem();
            }
        } else if (newItem instanceof RecommendFilterGroup) {
            if (oldItem instanceof RecommendFilterGroup) {

                // Selection, filter type, index, value and tag group title must all match; a
                // missing tag group counts as a null title, so two groups that both lack one
                // compare equal on that field.
                return ((RecommendFilterGroup) newItem).isSelected() == ((RecommendFilterGroup) oldItem).isSelected()
                        && ((RecommendFilterGroup) newItem).getFilterType() == ((RecommendFilterGroup) oldItem).getFilterType()
                        && ((RecommendFilterGroup) newItem).getFilterIndex() == ((RecommendFilterGroup) oldItem).getFilterIndex()
                        && Intrinsics.areEqual(((RecommendFilterGroup) newItem).getFilterValue(), ((RecommendFilterGroup) oldItem).getFilterValue())
                        && Intrinsics.areEqual(((RecommendFilterGroup) newItem).getFilterTagGroup() == null ? null : ((RecommendFilterGroup) newItem).getFilterTagGroup().getTitle(),
                        ((RecommendFilterGroup) oldItem).getFilterTagGroup() == null ? null : ((RecommendFilterGroup) oldItem).getFilterTagGroup().getTitle());

            }
        } else if (newItem instanceof EmptyPlaceholderItem) {
            if (oldItem instanceof EmptyPlaceholderItem) {
                // Relies on the placeholder's own equals.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        } else if (newItem instanceof VendorList) {
            if (oldItem instanceof VendorList) {
                // Lists of different lengths fail at once; otherwise ids are compared pair by pair
                // in order, with each element cast to LiveBannerCard. Example: new ids [a, b]
                // against old [a, c] gives true then false, so the result is false.
                if (((VendorList) newItem).getVendors().size() != ((VendorList) oldItem).getVendors().size()) {
                    return false;
                }
                boolean result = true;
                int i = 0;
                for (Object item : ((VendorList) newItem).getVendors()) {
                    // Fires only if the counter wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    result = result && Intrinsics.areEqual(((LiveBannerCard) item).getId(), ((LiveBannerCard) ((VendorList) oldItem).getVendors().get(i)).getId());
                    i++;
                }
                return result;
            }
        } else if (newItem instanceof RecommendItem) {
            if (oldItem instanceof RecommendItem) {
                // Matched on selection state and key only.
                return ((RecommendItem) newItem).isSelected() == ((RecommendItem) oldItem).isSelected()
                        && Intrinsics.areEqual(((RecommendItem) newItem).getKey(), ((RecommendItem) oldItem).getKey());
            }
        } else if (newItem instanceof SessionBannerState) {
            if (oldItem instanceof SessionBannerState) {
                // Same length-then-pairwise scheme as vendor lists, matching banners by their id
                // field, so the order of events matters.
                if (((SessionBannerState) newItem).getSessionBannerEvents().size() != ((SessionBannerState) oldItem).getSessionBannerEvents().size()) {
                    return false;
                }
                boolean result = true;
                int i = 0;
                for (Object item : ((SessionBannerState) newItem).getSessionBannerEvents()) {
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    result = result && Intrinsics.areEqual(((SearchGoodsResponse.GoodsBanner) item).id, ((SearchGoodsResponse.GoodsBanner) ((SessionBannerState) oldItem).getSessionBannerEvents().get(i)).id);
                    i++;
                }
                return result;
            }
        } else if (newItem instanceof RecommendQueries) {
            if (oldItem instanceof RecommendQueries) {
                // Position must match first, then the query counts, where a missing list counts as
                // null: two missing lists pass and return true, while one missing and one present
                // fails.
                if (((RecommendQueries) oldItem).getPosition() != ((RecommendQueries) newItem).getPosition()) {
                    return false;
                }
                if (!Intrinsics.areEqual((Object) (((RecommendQueries) oldItem).getQueries() != null ? ((RecommendQueries) oldItem).getQueries().size() : null),
                        (Object) (((RecommendQueries) newItem).getQueries() != null ? ((RecommendQueries) newItem).getQueries().size() : null))) {
                    return false;
                }
                if (((RecommendQueries) newItem).getQueries() == null) {
                    return true;
                }

                boolean result = true;
                int i = 0;
                for (Object item : ((RecommendQueries) newItem).getQueries()) {
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // A null old entry contributes a null id, so it matches only a new keyword
                    // whose id is also null.
                    result = result && Intrinsics.areEqual(((SearchKeyword) item).getId(),
                            (((RecommendQueries) oldItem).getQueries() == null || ((RecommendQueries) oldItem).getQueries().get(i) == null
                                    ? null : ((SearchKeyword) ((RecommendQueries) oldItem).getQueries().get(i)).getId()));
                    i++;
                }
                return result;
            }
        } else if (newItem instanceof AdInfo) {
            if (oldItem instanceof AdInfo) {
                // Ads match on ad id, recommended user id and that user's followed flag, so a
                // change in the flag makes them different items; getRecommendUser must be non-null
                // on both items or this throws.
                return Intrinsics.areEqual(((AdInfo) newItem).getAdsId(), ((AdInfo) oldItem).getAdsId())
                        && Intrinsics.areEqual(((AdInfo) newItem).getRecommendUser().getId(), ((AdInfo) oldItem).getRecommendUser().getId())
                        && ((AdInfo) newItem).getRecommendUser().getFollowed() == ((AdInfo) oldItem).getRecommendUser().getFollowed();
            }
        } else if (newItem instanceof RecommendResult) {
            if (oldItem instanceof RecommendResult) {
                // Compares the zero-hit flag, then desc, subDesc and word of the recommendation
                // info, with a missing info giving null for each; the final check compares only
                // the number of queries, not their text. Example: two results with no info and the
                // same zero-hit flag match.
                if (((RecommendResult) newItem).getZeroHit() != ((RecommendResult) oldItem).getZeroHit()) {
                    return false;
                }

                if (!Intrinsics.areEqual((((RecommendResult) newItem).getRecommendInfo() == null ? null : ((RecommendResult) newItem).getRecommendInfo().desc),
                        (((RecommendResult) oldItem).getRecommendInfo() == null ? null : ((RecommendResult) oldItem).getRecommendInfo().desc))) {
                    return false;
                }

                if (!Intrinsics.areEqual((((RecommendResult) newItem).getRecommendInfo() == null ? null : ((RecommendResult) newItem).getRecommendInfo().subDesc),
                        (((RecommendResult) oldItem).getRecommendInfo() == null ? null : ((RecommendResult) oldItem).getRecommendInfo().subDesc))) {
                    return false;
                }

                if (!Intrinsics.areEqual((((RecommendResult) newItem).getRecommendInfo() == null ? null : ((RecommendResult) newItem).getRecommendInfo().word),
                        (((RecommendResult) oldItem).getRecommendInfo() == null ? null : ((RecommendResult) oldItem).getRecommendInfo().word))) {
                    return false;
                }

                return Intrinsics.areEqual((Object) (((RecommendResult) newItem).getRecommendInfo() == null || ((RecommendResult) newItem).getRecommendInfo().queries == null ? null : ((RecommendResult) newItem).getRecommendInfo().queries.size()),
                        (Object) (((RecommendResult) oldItem).getRecommendInfo() == null || ((RecommendResult) oldItem).getRecommendInfo().queries == null ? null : ((RecommendResult) oldItem).getRecommendInfo().queries.size()));
            }
        } else if (newItem instanceof LoadingItem) {
            if (oldItem instanceof LoadingItem) {
                // Loading rows match when their states are equal.
                return ((LoadingItem) oldItem).getState() == ((LoadingItem) newItem).getState();
            }
        }
        // Reached only for item classes not handled above; since the classes already matched, any
        // such pair counts as the same item.
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        return compareItems(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        return compareItems(oldItem, newItem);
    }
}
