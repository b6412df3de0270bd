/*
 * Tells DiffUtil how two snapshots of a result list relate when the rows are goods items or
 * feedback items. A goods row is the same row when its id matches, and it rebinds when its
 * contents aren't equal. Any feedback row matches any other feedback row. Every other row type
 * counts as different on each diff, so it is removed and re-inserted.
 */
package com.lorvodex.lanbevio.search.result.sku;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lanbevio.search.model.SearchGoodsItem;
import lib.core.alioth.search.result.feedback.ResultFeedbackItem;

public final class ResultSkuDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newItems;
    public final List<Object> oldItems;

    public ResultSkuDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // Both lists are kept as given, not copied, so they must not change while DiffUtil is
        // calculating.
        this.oldItems = (List<Object>) oldList;
        this.newItems = (List<Object>) newList;
    }

    public int getNewListSize() {
        return this.newItems.size();
    }

    public int getOldListSize() {
        return this.oldItems.size();
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        // The new item's type picks the rule; an old item of a different type never matches.
        if (newItem instanceof SearchGoodsItem) {
            return (oldItem instanceof SearchGoodsItem) && Intrinsics.areEqual(newItem, oldItem);
        }
        if (newItem instanceof ResultFeedbackItem) {
            // Compared with equals, so feedback rows that are matched by type alone still rebind
            // when their fields differ.
            return (oldItem instanceof ResultFeedbackItem) && Intrinsics.areEqual(newItem, oldItem);
        }
        return false;
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        if (newItem instanceof SearchGoodsItem) {
            // A matching id makes it the same row even if its fields changed; areContentsTheSame
            // then decides whether it rebinds. Intrinsics.areEqual treats two null ids as equal.
            return (oldItem instanceof SearchGoodsItem) && Intrinsics.areEqual(((SearchGoodsItem) newItem).getId(), ((SearchGoodsItem) oldItem).getId());
        }
        if (newItem instanceof ResultFeedbackItem) {
            return oldItem instanceof ResultFeedbackItem;
        }
        return false;
    }
}
