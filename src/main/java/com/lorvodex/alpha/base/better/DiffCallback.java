/*
 * DiffUtil callback comparing the adapter's old and new ListItem lists. The identity check and the
 * content check both use the models' equals. As a result, a pair that is not equal is reported as
 * a removal plus an insertion and never as a changed item, and equal pairs are never rebound.
 */
package com.lorvodex.alpha.base.better;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.presenter.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.Callback {

    public final List<ListItem> oldList;

    public final List<ListItem> newList;

    @SuppressWarnings("unchecked")
    public DiffCallback(List<? extends ListItem> oldList, List<? extends ListItem> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // The unchecked casts hold because both lists are only read, never written.
        this.oldList = (List<ListItem>) oldList;
        this.newList = (List<ListItem>) newList;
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
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
