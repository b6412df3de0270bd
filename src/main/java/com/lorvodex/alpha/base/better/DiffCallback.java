package com.lorvodex.alpha.base.better;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.presenter.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both item and content checks use the same equality on the models, so any change makes a model
 * count as a different item rather than a content update.
 */
public final class DiffCallback extends DiffUtil.Callback {

    public final List<ListItem> oldList;

    public final List<ListItem> newList;

    @SuppressWarnings("unchecked")
    public DiffCallback(List<? extends ListItem> oldList, List<? extends ListItem> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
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
    public boolean areItemsTheSame(int i, int j) {
        return Intrinsics.areEqual(oldList.get(i), newList.get(j));
    }

    @Override
    public boolean areContentsTheSame(int i, int j) {
        return Intrinsics.areEqual(oldList.get(i), newList.get(j));
    }
}
