/*
 * A DiffUtil callback that compares two snapshots of a mixed list holding question-and-answer
 * items, title items and loading items. Question-and-answer items are the same row when their ids
 * are equal. Title items and loading items each match any item of their own class. Contents are
 * compared with equals, and no payload is produced.
 */
package com.lorvodex.lanbevio.pages.secondary.questions;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import poi.model.PoiQuestionAndAnswerItem;
import poi.model.PoiQuestionAnswerTitleItem;
import app.search.loading.LoadingItem;

import kotlin.jvm.internal.Intrinsics;

public final class PoiAnswerListDiffCalculator extends DiffUtil.Callback {
    public final List<Object> oldList;
    public final List<Object> newList;

    public PoiAnswerListDiffCalculator(List<?> oldList, List<?> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // Unchecked casts are used here; both lists are only read by get and size.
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

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (oldItem instanceof PoiQuestionAndAnswerItem) {
            String id = ((PoiQuestionAndAnswerItem) oldItem).getId();
            Object newId = null;
            // When the new item is of another class it is turned into null, so the id is compared
            // with null. For example, old id "a" against a title item gives false.
            if (!(newItem instanceof PoiQuestionAndAnswerItem)) {
                newItem = null;
            }
            PoiQuestionAndAnswerItem poiQuestionAndAnswerItem = (PoiQuestionAndAnswerItem) newItem;
            if (poiQuestionAndAnswerItem != null) {
                newId = poiQuestionAndAnswerItem.getId();
            }
            return Intrinsics.areEqual((Object) id, newId);
        } else if (oldItem instanceof PoiQuestionAnswerTitleItem) {
            // Title ids are not checked, so any title item counts as the same row as any other
            // title item.
            return newItem instanceof PoiQuestionAnswerTitleItem;
        } else {
            if (oldItem instanceof LoadingItem) {
                return newItem instanceof LoadingItem;
            }
            // Items of any other class never match, so DiffUtil treats them as removed and
            // inserted rather than moved.
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (oldItem instanceof PoiQuestionAndAnswerItem) {
            // The old item is known to be non-null here, so a new item of a different class,
            // turned into null, always compares unequal.
            return Intrinsics.areEqual(oldItem, (Object) (PoiQuestionAndAnswerItem) (!(newItem instanceof PoiQuestionAndAnswerItem) ? null : newItem));
        }
        if (oldItem instanceof PoiQuestionAnswerTitleItem) {
            return Intrinsics.areEqual(oldItem, (Object) (PoiQuestionAnswerTitleItem) (!(newItem instanceof PoiQuestionAnswerTitleItem) ? null : newItem));
        }
        if (oldItem instanceof LoadingItem) {
            return Intrinsics.areEqual(oldItem, (Object) (LoadingItem) (!(newItem instanceof LoadingItem) ? null : newItem));
        }
        return false;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning null gives no partial payload, so a changed row is rebound in full.
        return null;
    }
}
