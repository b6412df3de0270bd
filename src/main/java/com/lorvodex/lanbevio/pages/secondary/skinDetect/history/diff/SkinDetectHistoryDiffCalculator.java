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
     * Rows match by type only. All SkinModifyInfos count as one item, and so do all SkinTestBean
     * rows; any other type never matches, so it is always removed and inserted again.
     */
    public boolean areItemsTheSame(int i2, int i3) {
        Object obj = this.oldList.get(i2);
        Object obj2 = this.newList.get(i3);
        if (obj instanceof SkinModifyInfos) {
            return obj2 instanceof SkinModifyInfos;
        }
        if (obj instanceof SkinTestBean) {
            return obj2 instanceof SkinTestBean;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i2, int i3) {
        Object obj = this.oldList.get(i2);
        Object obj2 = this.newList.get(i3);
        // A new item of another type becomes null, so areEqual returns false rather than throwing
        // a ClassCastException.
        if (obj instanceof SkinModifyInfos) {
            if (!(obj2 instanceof SkinModifyInfos)) {
                obj2 = null;
            }
            return Intrinsics.areEqual(obj, (SkinModifyInfos) obj2);
        } else if (!(obj instanceof SkinTestBean)) {
            return false;
        } else {
            if (!(obj2 instanceof SkinTestBean)) {
                obj2 = null;
            }
            return Intrinsics.areEqual(obj, (SkinTestBean) obj2);
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int i2, int i3) {
        Object obj = this.oldList.get(i2);
        ArrayList arrayList = new ArrayList();
        // Only SkinModifyInfos rows get a payload. When the list stays empty, the default null
        // payload causes a full rebind.
        if (obj instanceof SkinModifyInfos) {
            arrayList.add(SinPayload.SKIN_PAYLOAD_MODIFY_INFOS);
        }
        if (arrayList.size() == 0) {
            return super.getChangePayload(i2, i3);
        }
        return arrayList;
    }
}
