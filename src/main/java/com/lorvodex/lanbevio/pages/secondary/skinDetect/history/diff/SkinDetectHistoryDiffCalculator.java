/*
 * DiffUtil callback that compares two history lists holding mixed item types. Items are matched by
 * type alone, and matched items are then compared with equals. When a matched SkinModifyInfos row
 * changes, its payload marks a modify-infos update, while other changed rows get the default
 * payload.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinTestBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectHistoryDiffCalculator extends DiffUtil.Callback {

    public final List<Object> oldList;
    public final List<Object> newList;

    public SkinDetectHistoryDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    public int getOldListSize() {
        return this.oldList.size();
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    /**
     * Any SkinModifyInfos matches any other SkinModifyInfos, and any SkinTestBean matches any
     * other SkinTestBean. Every other type never matches, even against itself. For example, old
     * [infos, beanA] and new [infos, beanB] match at both positions, and beanA against beanB then
     * goes to areContentsTheSame.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem instanceof SkinModifyInfos) {
            return newItem instanceof SkinModifyInfos;
        }
        if (oldItem instanceof SkinTestBean) {
            return newItem instanceof SkinTestBean;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem instanceof SkinModifyInfos) {
            if (!(newItem instanceof SkinModifyInfos)) {
                // A new item of another type is swapped for null, so equals returns false instead
                // of comparing different types.
                newItem = null;
            }
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (!(oldItem instanceof SkinTestBean)) {
            return false;
        } else {
            if (!(newItem instanceof SkinTestBean)) {
                newItem = null;
            }
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        ArrayList payloads = new ArrayList();
        if (oldItem instanceof SkinModifyInfos) {
            payloads.add(SinPayload.SKIN_PAYLOAD_MODIFY_INFOS);
        }
        if (payloads.size() == 0) {
            // For non-SkinModifyInfos rows, the base callback's payload is returned, and
            // RecyclerView gets no partial-update hint for them.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
        return payloads;
    }
}
