/*
 * A DiffUtil callback over two lists of mixed row objects in which only PoiAnswerDetailItem rows
 * can ever match. Identity is decided by answer id, and content by equals on the whole item. Sizes
 * come straight from the lists passed to the constructor. No change payload is produced, so a
 * changed row is rebound in full.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import poi.model.PoiAnswerDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class PoiAnswerDetailDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * The lists are cast, not copied. They must not change while DiffUtil is running.
     */
    public PoiAnswerDetailDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // A non-answer old row never counts as the same item, so it is removed and a new one
        // inserted.
        if (!(oldItem instanceof PoiAnswerDetailItem)) {
            return false;
        }
        String answerId = ((PoiAnswerDetailItem) oldItem).getAnswerId();
        // For example, an old answer with id "a1" against a non-answer row: newItem becomes null,
        // the compared id is null, and the result is false. Two answers whose ids are both null
        // count as the same, because areEqual treats two nulls as equal.
        if (!(newItem instanceof PoiAnswerDetailItem)) {
            newItem = null;
        }
        PoiAnswerDetailItem newDetailItem = (PoiAnswerDetailItem) newItem;
        return Intrinsics.areEqual(answerId, newDetailItem != null ? newDetailItem.getAnswerId() : null);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (!(oldItem instanceof PoiAnswerDetailItem) || !(newItem instanceof PoiAnswerDetailItem)) {
            return false;
        }
        // Uses the item's equals, so two rows with the same id but any differing compared field
        // are rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // A null payload means DiffUtil gives no partial-update data.
        return null;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
