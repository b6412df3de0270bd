/*
 * Decides, for RecyclerView's DiffUtil, which rows of a mixed search result list are the same item
 * and whether their contents changed. The list mixes ads, notes, filter groups, keyword rewrites
 * and other cards. DiffUtil calls the two size methods first, then areItemsTheSame for candidate
 * pairs, and areContentsTheSame only for pairs that matched. Both checks branch on the old item's
 * runtime type and fail unless the new item has that same type. Identity uses a per-type key such
 * as an id, title or request id, while content checks mostly use equals or a field-by-field
 * comparison.
 */
package com.lorvodex.lanbevio.search.result.notes;

import androidx.recyclerview.widget.DiffUtil.Callback;

import com.lorvodex.lanbevio.entities.ResultNoteGoodAdInfo;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import lanbevio.search.model.AdInfo;
import lanbevio.search.model.AdsBean;
import lanbevio.search.model.CommunityRecommendQueriesItem;
import lanbevio.search.model.MixBoxInfo;
import lanbevio.search.model.NoteRecommendInfo;
import lanbevio.search.model.OneBoxItem;
import lanbevio.search.model.RewriteKeywordInfo;
import lanbevio.search.model.SearchEmptyMarker;
import lanbevio.search.model.SearchItemList;
import search.result.convert.EnumSwitchMappings;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNotesDiffCalculator extends Callback {
    /**
     * Both lists hold the rows with mixed element types, and positions passed in by DiffUtil index
     * into them directly.
     */
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * The lists are stored as given, not copied, so changing either list while a diff runs changes
     * its answers. The casts only widen the element type.
     */
    public SearchNotesDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = (List<Object>) oldList;
        this.newList = (List<Object>) newList;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame accepted. Returning false reports the
     * row as changed, so the adapter rebinds it.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem instanceof AdInfo) {
            // Ads, rewrite info, one-box, mix-box, recommend and community query items rely on
            // their own equals, so any field that equals covers triggers a rebind.
            return (newItem instanceof AdInfo) && Intrinsics.areEqual(newItem, oldItem);
        } else if (oldItem instanceof AdsBean) {
            return (newItem instanceof AdsBean) && Intrinsics.areEqual(newItem, oldItem);
        } else if (oldItem instanceof ResultNoteFilterTagGroupWrapper) {
            // Filter tag groups always count as changed, so every diff rebinds that row even when
            // nothing in it differs.
            return false;
        } else {
            // Lists of search items are handled the same way and are always rebound.
            if (oldItem instanceof SearchItemList) {
                return false;
            }
            if (oldItem instanceof RewriteKeywordInfo) {
                return (newItem instanceof RewriteKeywordInfo) && Intrinsics.areEqual(newItem, oldItem);
            } else if (oldItem instanceof SearchEmptyMarker) {
                // The empty marker carries no compared state, so any two markers have equal
                // contents.
                return newItem instanceof SearchEmptyMarker;
            } else {
                if (oldItem instanceof OneBoxItem) {
                    return (newItem instanceof OneBoxItem) && Intrinsics.areEqual(newItem, oldItem);
                } else if (oldItem instanceof MixBoxInfo) {
                    return (newItem instanceof MixBoxInfo) && Intrinsics.areEqual(newItem, oldItem);
                } else if (oldItem instanceof NoteRecommendInfo) {
                    return (newItem instanceof NoteRecommendInfo) && Intrinsics.areEqual(newItem, oldItem);
                } else if (oldItem instanceof CommunityRecommendQueriesItem) {
                    return (newItem instanceof CommunityRecommendQueriesItem) && Intrinsics.areEqual(newItem, oldItem);
                } else if (oldItem instanceof SearchNoteItem) {
                    // A new item of another type becomes null here, and the comparison then fails.
                    SearchNoteItem searchNoteItem = newItem instanceof SearchNoteItem ? (SearchNoteItem) newItem : null;
                    // Only these fields are compared: id, image, title, type, the user's id, name,
                    // image and description, the like flag and the like count. A change in any
                    // other field of the note does not rebind the row.
                    return searchNoteItem != null && Intrinsics.areEqual(searchNoteItem.getId(), ((SearchNoteItem) oldItem).getId()) && Intrinsics.areEqual(searchNoteItem.getImage(), ((SearchNoteItem) oldItem).getImage()) && Intrinsics.areEqual(searchNoteItem.getTitle(), ((SearchNoteItem) oldItem).getTitle()) && Intrinsics.areEqual(searchNoteItem.getType(), ((SearchNoteItem) oldItem).getType()) && Intrinsics.areEqual(searchNoteItem.getUser().getId(), ((SearchNoteItem) oldItem).getUser().getId()) && Intrinsics.areEqual(searchNoteItem.getUser().getAvailableName(), ((SearchNoteItem) oldItem).getUser().getAvailableName()) && Intrinsics.areEqual(searchNoteItem.getUser().getImage(), ((SearchNoteItem) oldItem).getUser().getImage()) && Intrinsics.areEqual(searchNoteItem.getUser().getDesc(), ((SearchNoteItem) oldItem).getUser().getDesc()) && searchNoteItem.isLike() == ((SearchNoteItem) oldItem).isLike() && searchNoteItem.getLikeNumber() == ((SearchNoteItem) oldItem).getLikeNumber();
                } else if (oldItem instanceof String) {
                    // Strings count as unchanged whenever both items are strings, whatever their
                    // text.
                    return newItem instanceof String;
                } else {
                    // Unknown types are always reported as changed.
                    return false;
                }
            }
        }
    }

    /**
     * Returning null means there is no partial-update payload, so a changed row gets a full
     * rebind.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }

    /**
     * Decides whether two positions hold the same logical item, which lets DiffUtil detect moves.
     * Only pairs accepted here are then passed to areContentsTheSame.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // These locals start as null, so a missing nested object yields null. Intrinsics.areEqual
        // treats two nulls as equal.
        String newNoteId = null;
        String newId = null;
        String newImage = null;
        String oldImage = null;
        String newGoodsId = null;
        String oldGoodsId = null;
        if (oldItem instanceof AdInfo) {
            // Ads match by ads id, compared null-safely.
            return (newItem instanceof AdInfo) && Intrinsics.areEqual(((AdInfo) newItem).getAdsId(), ((AdInfo) oldItem).getAdsId());
        } else if (oldItem instanceof AdsBean) {
            // Ad cards of different types never match. For equal types, the identity key depends
            // on the card type looked up below.
            if (!(newItem instanceof AdsBean) || ((AdsBean) newItem).getAdsType() != ((AdsBean) oldItem).getAdsType()) {
                return false;
            }
            // Ordinal lookup table generated for the switch on the ad card type
            int cardTypeCase = EnumSwitchMappings.SEARCH_CARD_TYPE_CASES[((AdsBean) newItem).getAdsType().ordinal()];
            // Case 1 keys on the goods id. If both ads lack goods info, both ids stay null and the
            // ads count as the same item.
            if (cardTypeCase == 1) {
                ResultNoteGoodAdInfo goodsInfo = ((AdsBean) oldItem).getGoodsInfo();
                if (goodsInfo != null) {
                    oldGoodsId = goodsInfo.getId();
                }
                ResultNoteGoodAdInfo goodsInfo2 = ((AdsBean) newItem).getGoodsInfo();
                if (goodsInfo2 != null) {
                    newGoodsId = goodsInfo2.getId();
                }
                return Intrinsics.areEqual(oldGoodsId, newGoodsId);
            } else if (cardTypeCase != 2) {
                if (cardTypeCase != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                SearchNoteItem note = ((AdsBean) oldItem).getNote();
                String noteId = note != null ? note.getId() : null;
                SearchNoteItem note2 = ((AdsBean) newItem).getNote();
                if (note2 != null) {
                    newNoteId = note2.getId();
                }
                return Intrinsics.areEqual(noteId, newNoteId);
            } else {
                SearchNoteItem.BannerInfo bannerInfo = ((AdsBean) oldItem).getBannerInfo();
                if (bannerInfo != null) {
                    oldImage = bannerInfo.getImage();
                }
                SearchNoteItem.BannerInfo bannerInfo2 = ((AdsBean) newItem).getBannerInfo();
                if (bannerInfo2 != null) {
                    newImage = bannerInfo2.getImage();
                }
                return Intrinsics.areEqual(oldImage, newImage);
            }
        } else if (oldItem instanceof ResultNoteFilterTagGroupWrapper) {
            // Filter tag groups, item lists, rewrite info and the empty marker match on type
            // alone, so any two of the same type pair up and their contents are then checked
            // separately.
            return newItem instanceof ResultNoteFilterTagGroupWrapper;
        } else {
            if (oldItem instanceof SearchItemList) {
                return newItem instanceof SearchItemList;
            } else if (oldItem instanceof RewriteKeywordInfo) {
                return newItem instanceof RewriteKeywordInfo;
            } else if (oldItem instanceof SearchEmptyMarker) {
                return newItem instanceof SearchEmptyMarker;
            } else {
                if (oldItem instanceof OneBoxItem) {
                    // One-box items match by id.
                    return (newItem instanceof OneBoxItem) && Intrinsics.areEqual(((OneBoxItem) newItem).getId(), ((OneBoxItem) oldItem).getId());
                } else if (oldItem instanceof NoteRecommendInfo) {
                    // Recommend cards match by title, so two cards with the same title are treated
                    // as one item.
                    return (newItem instanceof NoteRecommendInfo) && Intrinsics.areEqual(((NoteRecommendInfo) newItem).getTitle(), ((NoteRecommendInfo) oldItem).getTitle());
                } else if (oldItem instanceof CommunityRecommendQueriesItem) {
                    // Community query items match by word request id.
                    return (newItem instanceof CommunityRecommendQueriesItem) && Intrinsics.areEqual(((CommunityRecommendQueriesItem) newItem).getWordRequestId(), ((CommunityRecommendQueriesItem) oldItem).getWordRequestId());
                } else if (oldItem instanceof SearchNoteItem) {
                    // Notes match by id. A non-note new item leaves newId null, which then equals
                    // only a note whose own id is null.
                    String id = ((SearchNoteItem) oldItem).getId();
                    SearchNoteItem searchNoteItem = newItem instanceof SearchNoteItem ? (SearchNoteItem) newItem : null;
                    if (searchNoteItem != null) {
                        newId = searchNoteItem.getId();
                    }
                    return Intrinsics.areEqual(id, newId);
                } else if (oldItem instanceof MixBoxInfo) {
                    // Mix-box cards match on type alone, and their equals decides whether they
                    // changed.
                    return newItem instanceof MixBoxInfo;
                } else {
                    // Any other type, strings included, never matches, so such rows are removed
                    // and reinserted instead of updated.
                    return false;
                }
            }
        }
    }
}
