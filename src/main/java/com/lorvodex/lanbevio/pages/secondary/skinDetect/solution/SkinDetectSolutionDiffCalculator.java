/*
 * Tells DiffUtil how to compare two snapshots of a mixed item list holding SkinKnowledgeWrapper,
 * FilterTagItem, FilterTagListWrapper and SearchNoteItem entries. areItemsTheSame pairs items by
 * type, and for notes also by id; areContentsTheSame then decides whether a matched pair needs
 * rebinding; getChangePayload lists which parts of a changed item to refresh so the adapter can do
 * a partial bind. Any other item type is never matched and is treated as removed and inserted.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinKnowledgeWrapper;
import com.lorvodex.entities.BaseUserBean;

import java.util.ArrayList;
import java.util.List;

import lanbevio.sku.page.SkuPayloadType;
import lanbevio.filter.widget.FilterTagItem;

import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectSolutionDiffCalculator extends DiffUtil.Callback {
    /**
     * The lists are kept by reference and read by index while DiffUtil runs, so they must not
     * change during the diff.
     */
    public final List<Object> newList;
    public final List<Object> oldList;

    public SkinDetectSolutionDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // A new item of another type is turned into null so the equality check returns false
        // instead of throwing a ClassCastException.
        if (oldItem instanceof SkinKnowledgeWrapper) {
            if (!(newItem instanceof SkinKnowledgeWrapper)) {
                newItem = null;
            }
            return Intrinsics.areEqual(oldItem, (SkinKnowledgeWrapper) newItem);
        } else if (oldItem instanceof FilterTagItem) {
            if (!(newItem instanceof FilterTagItem)) {
                newItem = null;
            }
            return Intrinsics.areEqual(oldItem, (FilterTagItem) newItem);
        } else if (!(oldItem instanceof FilterTagListWrapper)) {
            if (oldItem instanceof SearchNoteItem) {
                if (!(newItem instanceof SearchNoteItem)) {
                    newItem = null;
                }
                SearchNoteItem searchNoteItem = (SearchNoteItem) newItem;
                if (searchNoteItem != null) {
                    SearchNoteItem oldNoteItem = (SearchNoteItem) oldItem;
                    if (!Intrinsics.areEqual(searchNoteItem.getId(), oldNoteItem.getId()) || !Intrinsics.areEqual(searchNoteItem.getImage(), oldNoteItem.getImage()) || !Intrinsics.areEqual(searchNoteItem.getTitle(), oldNoteItem.getTitle()) || !Intrinsics.areEqual(searchNoteItem.getType(), oldNoteItem.getType()) || !Intrinsics.areEqual(((BaseUserBean) searchNoteItem.getUser()).getId(), ((BaseUserBean) oldNoteItem.getUser()).getId()) || !Intrinsics.areEqual(searchNoteItem.getUser().getAvailableName(), oldNoteItem.getUser().getAvailableName()) || !Intrinsics.areEqual(((BaseUserBean) searchNoteItem.getUser()).getImage(), ((BaseUserBean) oldNoteItem.getUser()).getImage()) || !Intrinsics.areEqual(((BaseUserBean) searchNoteItem.getUser()).getDesc(), ((BaseUserBean) oldNoteItem.getUser()).getDesc()) || searchNoteItem.isLike() != oldNoteItem.isLike() || searchNoteItem.getLikeNumber() != oldNoteItem.getLikeNumber()) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        } else {
            if (!(newItem instanceof FilterTagListWrapper)) {
                newItem = null;
            }
            FilterTagListWrapper filterTagListWrapper = (FilterTagListWrapper) newItem;
            // A null (wrong type) or a change in list length means different contents without
            // looking at the tags.
            if (filterTagListWrapper == null || filterTagListWrapper.getList().size() != ((FilterTagListWrapper) oldItem).getList().size()) {
                return false;
            }
            List<FilterTag> list = filterTagListWrapper.getList();
            int lastIndex = list.size() - 1;
            // Two empty tag lists count as equal.
            if (lastIndex < 0) {
                return true;
            }
            int index = 0;
            boolean same = true;
            // The loop does not stop at the first unequal tag; it walks to the last index and
            // returns the accumulated flag. For example, old [A, B] and new [A, C] clears same at
            // index 1 and returns false there.
            while (true) {
                FilterTag filterTag = list.get(index);
                if (!Intrinsics.areEqual(((FilterTagListWrapper) oldItem).getList().get(index), filterTag)) {
                    same = false;
                }
                if (index == lastIndex) {
                    return same;
                }
                index++;
            }
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // Any two SkinKnowledgeWrapper, FilterTagItem or FilterTagListWrapper entries match each
        // other whatever their content, so such rows are reported as changed rather than removed
        // and inserted.
        if (oldItem instanceof SkinKnowledgeWrapper) {
            return newItem instanceof SkinKnowledgeWrapper;
        }
        if (oldItem instanceof FilterTagItem) {
            return newItem instanceof FilterTagItem;
        }
        if (oldItem instanceof FilterTagListWrapper) {
            return newItem instanceof FilterTagListWrapper;
        }
        if (oldItem instanceof SearchNoteItem) {
            String oldId = ((SearchNoteItem) oldItem).getId();
            if (!(newItem instanceof SearchNoteItem)) {
                newItem = null;
            }
            SearchNoteItem searchNoteItem = (SearchNoteItem) newItem;
            return Intrinsics.areEqual(oldId, searchNoteItem != null ? searchNoteItem.getId() : null);
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        ArrayList arrayList = new ArrayList();
        if (oldItem instanceof SkinKnowledgeWrapper) {
            arrayList.add(SinPayload.SKIN_PAYLOAD_KNOWLEDGE);
        } else if (oldItem instanceof FilterTagItem) {
            arrayList.add(SinPayload.SKIN_PAYLOAD_GENERAL_FILTER);
        } else if (oldItem instanceof FilterTagListWrapper) {
            arrayList.add(SinPayload.SKIN_PAYLOAD_TAG_FILTER);
        } else if (oldItem instanceof SearchNoteItem) {
            if (!(newItem instanceof SearchNoteItem)) {
                newItem = null;
            }
            SearchNoteItem searchNoteItem = (SearchNoteItem) newItem;
            // Each changed part of a note adds its own tag: image or type gives NOTE_IMAGE, title
            // gives NOTE_TITLE, author name, image or description gives NOTE_AUTHOR, like state or
            // count gives NOTE_LIKE. A note whose like count went from 10 to 11 with nothing else
            // changed yields [SKU_PAYLOAD_NOTE_LIKE].
            if (searchNoteItem != null) {
                if (!Intrinsics.areEqual(searchNoteItem.getImage(), ((SearchNoteItem) oldItem).getImage()) || !Intrinsics.areEqual(searchNoteItem.getType(), ((SearchNoteItem) oldItem).getType())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_IMAGE);
                }
                if (!Intrinsics.areEqual(searchNoteItem.getTitle(), ((SearchNoteItem) oldItem).getTitle())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_TITLE);
                }
                if (!Intrinsics.areEqual(searchNoteItem.getUser().getAvailableName(), ((SearchNoteItem) oldItem).getUser().getAvailableName()) || !Intrinsics.areEqual(((BaseUserBean) searchNoteItem.getUser()).getImage(), ((BaseUserBean) ((SearchNoteItem) oldItem).getUser()).getImage()) || !Intrinsics.areEqual(((BaseUserBean) searchNoteItem.getUser()).getDesc(), ((BaseUserBean) ((SearchNoteItem) oldItem).getUser()).getDesc())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_AUTHOR);
                }
                if (!(searchNoteItem.isLike() == ((SearchNoteItem) oldItem).isLike() && ((SearchNoteItem) oldItem).getLikeNumber() == searchNoteItem.getLikeNumber())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE);
                }
            }
        }
        // An empty list is replaced by the base class result, which is null, so the adapter does a
        // full bind; this happens for a note when only the author id differs, since that adds no
        // tag.
        if (!(arrayList.size() != 0)) {
            arrayList = null;
        }
        return arrayList != null ? arrayList : super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }
}
