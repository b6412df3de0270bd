/*
 * Compares an old and a new list of SKU page rows for DiffUtil, so that an adapter can apply
 * moves, inserts and partial rebinds. Items are matched by type, and search notes are also matched
 * by id. Matched pairs then have their contents compared field by field for each type.
 * getChangePayload turns the differing fields into a list of SkuPayloadType flags that tells the
 * binder which parts of a row to refresh. DiffUtil asks for contents and payloads only for pairs
 * that areItemsTheSame accepted.
 */
package com.lorvodex.lanbevio.pages.sku;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.sku.entities.BrandInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;

import java.util.ArrayList;
import java.util.List;

import lanbevio.filter.widget.FilterTagItem;
import lanbevio.sku.page.SkuPayloadType;
import app.sku.filter.model.SkuRelatedProductItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDiffCalculator extends DiffUtil.Callback {
    /**
     * Both lists are kept by reference and indexed on every callback, so they must not change
     * while the diff runs.
     */
    public final List<Object> newList;
    public final List<Object> oldList;

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each branch narrows newItem to the old item's type and uses null when the type differs;
        // comparing a non-null old item with that null then gives false.
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem instanceof SkuPageInfoV3) {
            if (!(newItem instanceof SkuPageInfoV3)) {
                newItem = null;
            }
            SkuPageInfoV3 newPageInfo = (SkuPageInfoV3) newItem;
            if (newPageInfo != null) {
                // The header row is unchanged only when the AR flag, image list, video list,
                // brand, title, subtitle and goods items all match; a new item of another type
                // falls through to the final false.
                return newPageInfo.getShowAr() == ((SkuPageInfoV3) oldItem).getShowAr() && Intrinsics.areEqual(newPageInfo.getImageList(), ((SkuPageInfoV3) oldItem).getImageList()) && Intrinsics.areEqual(newPageInfo.getVideoList(), ((SkuPageInfoV3) oldItem).getVideoList()) && Intrinsics.areEqual((Object) newPageInfo.getBrand(), (Object) ((SkuPageInfoV3) oldItem).getBrand()) && Intrinsics.areEqual((Object) newPageInfo.getTitle(), (Object) ((SkuPageInfoV3) oldItem).getTitle()) && Intrinsics.areEqual((Object) newPageInfo.getSubTitle(), (Object) ((SkuPageInfoV3) oldItem).getSubTitle()) && Intrinsics.areEqual(((SkuPageInfoV3) oldItem).getGoodsItems(), newPageInfo.getGoodsItems());
            }
        } else if (oldItem instanceof SkuBaseInfo) {
            if (!(newItem instanceof SkuBaseInfo)) {
                newItem = null;
            }
            return Intrinsics.areEqual((Object) ((SkuBaseInfo) oldItem), (Object) ((SkuBaseInfo) newItem));
        } else if (oldItem instanceof SkuRelatedProductItem) {
            if (!(newItem instanceof SkuRelatedProductItem)) {
                newItem = null;
            }
            return Intrinsics.areEqual((Object) ((SkuRelatedProductItem) oldItem), (Object) ((SkuRelatedProductItem) newItem));
        } else if (oldItem instanceof SkuRedHeartInfo) {
            if (!(newItem instanceof SkuRedHeartInfo)) {
                newItem = null;
            }
            return Intrinsics.areEqual((Object) ((SkuRedHeartInfo) oldItem), (Object) ((SkuRedHeartInfo) newItem));
        } else if (oldItem instanceof FilterTagItem) {
            if (!(newItem instanceof FilterTagItem)) {
                newItem = null;
            }
            return Intrinsics.areEqual((Object) ((FilterTagItem) oldItem), (Object) ((FilterTagItem) newItem));
        } else if (oldItem instanceof FilterTagListWrapper) {
            if (!(newItem instanceof FilterTagListWrapper)) {
                newItem = null;
            }
            FilterTagListWrapper filterTagListWrapper = (FilterTagListWrapper) newItem;
            // Tag lists are unchanged only when their sizes match and each pair at the same index
            // is equal. Two empty lists count as equal, and lists of different sizes fall through
            // to false.
            if (filterTagListWrapper != null && filterTagListWrapper.getList().size() == ((FilterTagListWrapper) oldItem).getList().size()) {
                int lastIndex = filterTagListWrapper.getList().size() - 1;
                boolean same = true;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        // A mismatch clears same, but the loop still runs to lastIndex, so once
                        // any pair differs the result is false.
                        if (!Intrinsics.areEqual(((FilterTagListWrapper) oldItem).getList().get(index), filterTagListWrapper.getList().get(index))) {
                            same = false;
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return same;
            }
        } else if (oldItem instanceof SearchNoteItem) {
            if (!(newItem instanceof SearchNoteItem)) {
                newItem = null;
            }
            SearchNoteItem searchNoteItem = (SearchNoteItem) newItem;
            if (searchNoteItem == null) {
                return false;
            }
            // Note cards compare id, image, title, type, the author's id, name, image and
            // description, and the like state and like count; any difference makes DiffUtil
            // request a payload for this pair.
            return Intrinsics.areEqual(searchNoteItem.getId(), ((SearchNoteItem) oldItem).getId()) && Intrinsics.areEqual(searchNoteItem.getImage(), ((SearchNoteItem) oldItem).getImage()) && Intrinsics.areEqual(searchNoteItem.getTitle(), ((SearchNoteItem) oldItem).getTitle()) && Intrinsics.areEqual((Object) searchNoteItem.getType(), (Object) ((SearchNoteItem) oldItem).getType()) && Intrinsics.areEqual(searchNoteItem.getUser().getId(), ((SearchNoteItem) oldItem).getUser().getId()) && Intrinsics.areEqual(searchNoteItem.getUser().getAvailableName(), ((SearchNoteItem) oldItem).getUser().getAvailableName()) && Intrinsics.areEqual(searchNoteItem.getUser().getImage(), ((SearchNoteItem) oldItem).getUser().getImage()) && Intrinsics.areEqual(searchNoteItem.getUser().getDesc(), ((SearchNoteItem) oldItem).getUser().getDesc()) && searchNoteItem.isLike() == ((SearchNoteItem) oldItem).isLike() && searchNoteItem.getLikeNumber() == ((SearchNoteItem) oldItem).getLikeNumber();
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SearchNoteItem newNote;
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        String newId = null;
        // For the types checked here by class alone, any two instances count as the same item, so
        // such a row is updated in place instead of being removed and inserted when its data
        // changes.
        if (oldItem instanceof SkuPageInfoV3) {
            return newItem instanceof SkuPageInfoV3;
        }
        if (oldItem instanceof SkuRedHeartInfo) {
            return newItem instanceof SkuRedHeartInfo;
        }
        if (oldItem instanceof SkuBaseInfo) {
            return newItem instanceof SkuBaseInfo;
        }
        if (oldItem instanceof SkuRelatedProductItem) {
            return newItem instanceof SkuRelatedProductItem;
        }
        if (oldItem instanceof FilterTagItem) {
            return newItem instanceof FilterTagItem;
        }
        if (oldItem instanceof FilterTagListWrapper) {
            return newItem instanceof FilterTagListWrapper;
        }
        if (oldItem instanceof SearchNoteItem) {
            // Notes are matched by id only, so a note whose other fields change keeps its row and
            // is rebound with a payload.
            String oldId = ((SearchNoteItem) oldItem).getId();
            if (!(newItem instanceof SearchNoteItem)) {
                newNote = null;
            } else {
                newNote = (SearchNoteItem) newItem;
            }
            if (newNote != null) {
                newId = newNote.getId();
            }
            return Intrinsics.areEqual((Object) oldId, (Object) newId);
        }
        // Rows of any other type are never matched, so DiffUtil treats them as removed and
        // inserted.
        return false;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // All flags found below are returned together, so one row can receive several.
        ArrayList arrayList = new ArrayList();
        if (oldItem instanceof SkuPageInfoV3) {
            if (!(newItem instanceof SkuPageInfoV3)) {
                newItem = null;
            }
            SkuPageInfoV3 newPageInfo = (SkuPageInfoV3) newItem;
            if (newPageInfo != null) {
                // Any difference in the first image, title or subtitle flags the top area
                // directly. If all three match, the top area is still flagged when the brand title
                // or AR flag differs, and a missing brand reads as a null title.
                if (Intrinsics.areEqual(CollectionsKt.firstOrNull(((SkuPageInfoV3) oldItem).getImageList()), CollectionsKt.firstOrNull(newPageInfo.getImageList())) && Intrinsics.areEqual((Object) ((SkuPageInfoV3) oldItem).getTitle(), (Object) newPageInfo.getTitle()) && Intrinsics.areEqual((Object) ((SkuPageInfoV3) oldItem).getSubTitle(), (Object) newPageInfo.getSubTitle())) {
                    BrandInfo brand = ((SkuPageInfoV3) oldItem).getBrand();
                    String newBrandTitle = null;
                    String title = brand != null ? brand.getTitle() : null;
                    BrandInfo newBrand = newPageInfo.getBrand();
                    if (newBrand != null) {
                        newBrandTitle = newBrand.getTitle();
                    }
                    if (!Intrinsics.areEqual((Object) title, (Object) newBrandTitle) || ((SkuPageInfoV3) oldItem).getShowAr() != newPageInfo.getShowAr()) {
                        arrayList.add(SkuPayloadType.SKU_PAYLOAD_TOP_INFO);
                    }
                } else {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_TOP_INFO);
                }
                // Goods items are checked on their own, so a change only there yields just the
                // goods-item flag. A change limited to the video list, or to brand fields other
                // than the title, sets no flag.
                if (!Intrinsics.areEqual(((SkuPageInfoV3) oldItem).getGoodsItems(), newPageInfo.getGoodsItems())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_GOODS_ITEM);
                }
            }
        } else if (oldItem instanceof SkuRedHeartInfo) {
            if (!(newItem instanceof SkuRedHeartInfo)) {
                newItem = null;
            }
            SkuRedHeartInfo redHeartInfo = (SkuRedHeartInfo) newItem;
            if (redHeartInfo != null) {
                SkuRankInfo rankInfo = redHeartInfo.getRankInfo();
                // Rank, score and comment info each map to their own flag, so only the red-heart
                // sections that changed are refreshed.
                if (!Intrinsics.areEqual(rankInfo, ((SkuRedHeartInfo) oldItem).getRankInfo())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_RANK_INFO);
                }
                if (!Intrinsics.areEqual(redHeartInfo.getScoreInfo(), ((SkuRedHeartInfo) oldItem).getScoreInfo())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_SCORE_DETAIL_INFO);
                }
                if (!Intrinsics.areEqual(redHeartInfo.getCommentInfo(), ((SkuRedHeartInfo) oldItem).getCommentInfo())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_COMMENTS_FILTER_ITEM);
                }
            }
        } else if (oldItem instanceof FilterTagItem) {
            // Filter rows always get their flag, since no field is compared here.
            arrayList.add(SkuPayloadType.SKU_PAYLOAD_GENERAL_FILTER);
        } else if (oldItem instanceof FilterTagListWrapper) {
            arrayList.add(SkuPayloadType.SKU_PAYLOAD_TAG_FILTER);
        } else if (oldItem instanceof SearchNoteItem) {
            if (!(newItem instanceof SearchNoteItem)) {
                newItem = null;
            }
            SearchNoteItem searchNoteItem = (SearchNoteItem) newItem;
            if (searchNoteItem != null) {
                if (!Intrinsics.areEqual(searchNoteItem.getImage(), ((SearchNoteItem) oldItem).getImage()) || !Intrinsics.areEqual((Object) searchNoteItem.getType(), (Object) ((SearchNoteItem) oldItem).getType())) {
                    // Image and type share one flag, so a change in type alone also refreshes the
                    // note image.
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_IMAGE);
                }
                if (!Intrinsics.areEqual(searchNoteItem.getTitle(), ((SearchNoteItem) oldItem).getTitle())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_TITLE);
                }
                // Author name, image and description share the author flag; the author id is
                // compared for contents but does not set a flag here.
                if (!Intrinsics.areEqual(searchNoteItem.getUser().getAvailableName(), ((SearchNoteItem) oldItem).getUser().getAvailableName()) || !Intrinsics.areEqual(searchNoteItem.getUser().getImage(), ((SearchNoteItem) oldItem).getUser().getImage()) || !Intrinsics.areEqual(searchNoteItem.getUser().getDesc(), ((SearchNoteItem) oldItem).getUser().getDesc())) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_AUTHOR);
                }
                if (searchNoteItem.isLike() != ((SearchNoteItem) oldItem).isLike() || searchNoteItem.getLikeNumber() != ((SearchNoteItem) oldItem).getLikeNumber()) {
                    arrayList.add(SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE);
                }
            }
        }
        // With no flags, the default DiffUtil.Callback payload, null, is returned, so the adapter
        // rebinds the whole row. This happens, for example, for a header whose only change is its
        // video list, or for any changed SkuBaseInfo or SkuRelatedProductItem.
        return arrayList.size() == 0 ? super.getChangePayload(oldItemPosition, newItemPosition) : arrayList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }

    /**
     * The casts only widen the element type for reading, and the caller's lists are stored as
     * given.
     */
    public SkuDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        super();
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }
}
