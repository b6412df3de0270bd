/*
 * Tells RecyclerView's DiffUtil how an old and a new list of result items relate. SearchUser items
 * are matched by id and count as unchanged when nickname, followed flag, redId and description all
 * agree. Any other pair, including a user compared with a non-user, matches only when both items
 * have the same class and are equal.
 */
package com.lorvodex.lanbevio.search.result.user;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lanbevio.search.model.SearchUser;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * Keeps the lists passed in without copying them, so they must stay unchanged while DiffUtil
     * runs against this callback.
     */
    public DiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if ((newItem instanceof SearchUser) && (oldItem instanceof SearchUser)) {
            return Intrinsics.areEqual((Object) ((SearchUser) newItem).getNickname(), (Object) ((SearchUser) oldItem).getNickname()) && ((SearchUser) newItem).getFollowed() == ((SearchUser) oldItem).getFollowed() && Intrinsics.areEqual((Object) ((SearchUser) newItem).getRedId(), (Object) ((SearchUser) oldItem).getRedId()) && Intrinsics.areEqual((Object) ((SearchUser) newItem).getDesc(), (Object) ((SearchUser) oldItem).getDesc());
        }
        // getClass is called on both items, so this path needs non-null elements.
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if ((newItem instanceof SearchUser) && (oldItem instanceof SearchUser)) {
            // Only the id decides identity here. Field changes are left to areContentsTheSame, so
            // DiffUtil reports them as an update rather than a removal and an insertion.
            return Intrinsics.areEqual((Object) ((SearchUser) newItem).getId(), (Object) ((SearchUser) oldItem).getId());
        }
        return Intrinsics.areEqual(oldItem.getClass(), newItem.getClass()) && Intrinsics.areEqual(oldItem, newItem);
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
