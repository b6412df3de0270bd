package com.lorvodex.lanbevio.pages.secondary.answer;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import poi.model.PoiAnswerDetailItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both lists are held as given, without copying.
 */
public final class PoiAnswerDetailDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    public PoiAnswerDetailDiffCalculator(List<? extends Object> list, List<? extends Object> list2) {
        Intrinsics.checkParameterIsNotNull(list, "oldList");
        Intrinsics.checkParameterIsNotNull(list2, "newList");
        this.oldList = (List<Object>) list;
        this.newList = (List<Object>) list2;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        Object obj = this.oldList.get(i);
        Object obj2 = this.newList.get(i2);
        if (!(obj instanceof PoiAnswerDetailItem)) {
            return false;
        }
        String answerId = ((PoiAnswerDetailItem) obj).getAnswerId();
        Object poiAnswerDetailItem = obj2;
        if (!(obj2 instanceof PoiAnswerDetailItem)) {
            poiAnswerDetailItem = null;
        }
        PoiAnswerDetailItem poiAnswerDetailItem2 = (PoiAnswerDetailItem) poiAnswerDetailItem;
        // Only the answer ids reach the comparison. A new entry of another type contributes null.
        return Intrinsics.areEqual((Object) answerId, (Object) (poiAnswerDetailItem2 != null ? poiAnswerDetailItem2.getAnswerId() : null));
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        Object obj = this.oldList.get(i);
        Object obj2 = this.newList.get(i2);
        // Any entry of another type on either side counts as changed content.
        if (!(obj instanceof PoiAnswerDetailItem) || !(obj2 instanceof PoiAnswerDetailItem)) {
            return false;
        }
        return Intrinsics.areEqual((PoiAnswerDetailItem) obj, (PoiAnswerDetailItem) obj2);
    }

    @Override
    public Object getChangePayload(int i, int i2) {
        // Without a payload, DiffUtil rebinds a changed row in full.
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
