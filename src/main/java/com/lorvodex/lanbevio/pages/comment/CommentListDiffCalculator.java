/*
 * Tells DiffUtil how a comment-page list changed, covering three row kinds: SkuCommentInfo
 * comments, a SkuCommentFilter row and a SkuScoreInfoV2 row. Comments match by cid and compare
 * content with equals(). Filter rows always match each other but always report changed content,
 * while score rows always match and never report changed content. Items of any other type never
 * match anything.
 */
package com.lorvodex.lanbevio.pages.comment;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentListDiffCalculator extends DiffUtil.Callback {
    public final List<Object> newItems;
    public final List<Object> oldItems;

    public CommentListDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldItems = (List<Object>) oldList;
        this.newItems = (List<Object>) newList;
    }

    public int getNewListSize() {
        return this.newItems.size();
    }

    public int getOldListSize() {
        return this.oldItems.size();
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result = false;
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        // The old item's type decides the branch, so a comment can only match another comment with
        // an equal cid, which is compared null-safely.
        if (oldItem instanceof SkuCommentInfo) {
            if ((newItem instanceof SkuCommentInfo) && Intrinsics.areEqual((Object) ((SkuCommentInfo) newItem).getCid(), (Object) ((SkuCommentInfo) oldItem).getCid())) {
                result = true;
            }
            return result;
        } else if (oldItem instanceof SkuCommentFilter) {
            // Any filter matches any filter whatever its contents, so the filter row keeps its
            // place and is updated rather than replaced.
            return newItem instanceof SkuCommentFilter;
        } else {
            if (oldItem instanceof SkuScoreInfoV2) {
                return newItem instanceof SkuScoreInfoV2;
            }
            // Unknown types never match, so DiffUtil treats them as removed and reinserted.
            return false;
        }
    }

    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);
        if (oldItem instanceof SkuCommentInfo) {
            if ((newItem instanceof SkuCommentInfo) && Intrinsics.areEqual(newItem, oldItem)) {
                return true;
            }
            return false;
        } else if (oldItem instanceof SkuCommentFilter) {
            // Always changed, so every diff dispatches a change for the filter row and it is
            // rebound with the new data.
            return false;
        } else {
            if (oldItem instanceof SkuScoreInfoV2) {
                // Always unchanged, so once matched, a score row is never rebound by the diff.
                return true;
            }
            return false;
        }
    }
}
