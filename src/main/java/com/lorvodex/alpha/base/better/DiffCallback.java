package com.lorvodex.alpha.base.better;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lib.foundation.widget.list.model.BetterModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both item and content checks use the same equality on the models, so any change makes a model
 * count as a different item rather than a content update.
 */
public final class DiffCallback extends DiffUtil.Callback {

    public final List<BetterModel> oldList;

    public final List<BetterModel> newList;

    @SuppressWarnings("unchecked")
    public DiffCallback(List<? extends BetterModel> oldList, List<? extends BetterModel> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<BetterModel>) oldList;
        this.newList = (List<BetterModel>) newList;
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
