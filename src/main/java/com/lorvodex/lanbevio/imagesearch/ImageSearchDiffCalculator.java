/*
 * A DiffUtil callback comparing an old list and a new list that may mix NoteItemBean and GoodsItem
 * entries. Two entries count as the same item only when both have the same one of these types and
 * their ids match. Any other pairing, including other types, never matches, so DiffUtil treats it
 * as a removal plus an insertion. For notes, contents differ when the likes count or the liked
 * flag changes. getChangePayload then marks that as a like-only change, so the view can update in
 * part.
 */
package com.lorvodex.lanbevio.imagesearch;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.entities.NoteItemBean;

import java.util.ArrayList;

import lanbevio.search.model.GoodsItem;
import lanbevio.sku.page.SkuPayloadType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchDiffCalculator extends DiffUtil.Callback {
    public final ArrayList<Object> newData;
    public final ArrayList<Object> oldData;

    public ImageSearchDiffCalculator(ArrayList<Object> newData, ArrayList<Object> oldData) {
        Intrinsics.checkParameterIsNotNull(newData, "newData");
        Intrinsics.checkParameterIsNotNull(oldData, "oldData");
        this.newData = newData;
        this.oldData = oldData;
    }

    public int getNewListSize() {
        return this.newData.size();
    }

    public int getOldListSize() {
        return this.oldData.size();
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = this.newData.get(newItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(newItem, "newData[newItemPosition]");
        Object oldItem = this.oldData.get(oldItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(oldItem, "oldData[oldItemPosition]");
        if ((newItem instanceof NoteItemBean) && (oldItem instanceof NoteItemBean)) {
            return Intrinsics.areEqual(((NoteItemBean) newItem).getId(), ((NoteItemBean) oldItem).getId());
        }
        if ((newItem instanceof GoodsItem) && (oldItem instanceof GoodsItem)) {
            return Intrinsics.areEqual(((GoodsItem) newItem).getId(), ((GoodsItem) oldItem).getId());
        }
        return false;
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object newItem = this.newData.get(newItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(newItem, "newData[newItemPosition]");
        Object oldItem = this.oldData.get(oldItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(oldItem, "oldData[oldItemPosition]");
        if ((newItem instanceof NoteItemBean) && (oldItem instanceof NoteItemBean)) {
            // Only likes and isInlikes are compared. For example, likes 10 against 11 with the
            // same flag gives false, while a change in any other field with equal likes still
            // gives true.
            if (((NoteItemBean) oldItem).likes != ((NoteItemBean) newItem).likes || ((NoteItemBean) oldItem).isInlikes() != ((NoteItemBean) newItem).isInlikes()) {
                return false;
            }
            return true;
        } else if ((newItem instanceof GoodsItem) && (oldItem instanceof GoodsItem)) {
            // Goods contents are compared by id, the same test as areItemsTheSame, so a goods pair
            // that matched as an item is always reported unchanged.
            return Intrinsics.areEqual(((GoodsItem) newItem).getId(), ((GoodsItem) oldItem).getId());
        } else {
            return false;
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object newItem = this.newData.get(newItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(newItem, "newData[newItemPosition]");
        Object oldItem = this.oldData.get(oldItemPosition);
        Intrinsics.checkExpressionValueIsNotNull(oldItem, "oldData[oldItemPosition]");
        // Returns SKU_PAYLOAD_NOTE_LIKE for a note pair whose likes or liked flag differ, and null
        // when both match. Any non-note pair gets Unit.INSTANCE, a non-null payload.
        if ((oldItem instanceof NoteItemBean) && (newItem instanceof NoteItemBean)) {
            if (((NoteItemBean) oldItem).likes == ((NoteItemBean) newItem).likes && ((NoteItemBean) oldItem).isInlikes() == ((NoteItemBean) newItem).isInlikes()) {
                return null;
            }
            return SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE;
        }
        return Unit.INSTANCE;
    }
}
