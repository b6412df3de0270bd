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

/**
 * DiffUtil callback over a mixed list of search-result rows. Each row type has its own identity
 * rule in areItemsTheSame and its own content rule in areContentsTheSame.
 */
public final class SearchNotesDiffCalculator extends Callback {
    public final List<Object> newList;
    public final List<Object> oldList;

    /**
     * Both lists are kept as given, not copied, so neither may change while DiffUtil runs. Both
     * must be non-null.
     */
    public SearchNotesDiffCalculator(List<? extends Object> list, List<? extends Object> list2) {
        Intrinsics.checkParameterIsNotNull(list, "oldList");
        Intrinsics.checkParameterIsNotNull(list2, "newList");
        this.oldList = (List<Object>) list;
        this.newList = (List<Object>) list2;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public boolean areContentsTheSame(int i2, int i3) {
        Object obj = this.oldList.get(i2);
        Object obj2 = this.newList.get(i3);
        // An old row only matches a new row of the same type. Any type not listed below falls
        // through to false.
        if (obj instanceof AdInfo) {
            return (obj2 instanceof AdInfo) && Intrinsics.areEqual((Object) obj2, obj);
        } else if (obj instanceof AdsBean) {
            return (obj2 instanceof AdsBean) && Intrinsics.areEqual((Object) obj2, obj);
        } else if (obj instanceof ResultNoteFilterTagGroupWrapper) {
            // Filter bars and item lists always report changed contents, so a matched row is
            // always rebound.
            return false;
        } else {
            if (obj instanceof SearchItemList) {
                return false;
            }
            if (obj instanceof RewriteKeywordInfo) {
                return (obj2 instanceof RewriteKeywordInfo) && Intrinsics.areEqual((Object) obj2, obj);
            } else if (obj instanceof SearchEmptyMarker) {
                // Empty markers carry no compared state, so any two count as equal.
                return obj2 instanceof SearchEmptyMarker;
            } else {
                if (obj instanceof OneBoxItem) {
                    return (obj2 instanceof OneBoxItem) && Intrinsics.areEqual((Object) obj2, obj);
                } else if (obj instanceof MixBoxInfo) {
                    return (obj2 instanceof MixBoxInfo) && Intrinsics.areEqual((Object) obj2, obj);
                } else if (obj instanceof NoteRecommendInfo) {
                    return (obj2 instanceof NoteRecommendInfo) && Intrinsics.areEqual((Object) obj2, obj);
                } else if (obj instanceof CommunityRecommendQueriesItem) {
                    return (obj2 instanceof CommunityRecommendQueriesItem) && Intrinsics.areEqual((Object) obj2, obj);
                } else if (obj instanceof SearchNoteItem) {
                    // Only the fields below decide equality, so a change to any other note field
                    // does not rebind the row. Both notes must have a non-null user, because
                    // getUser() is dereferenced without a check.
                    SearchNoteItem searchNoteItem = obj2 instanceof SearchNoteItem ? (SearchNoteItem) obj2 : null;
                    return searchNoteItem != null && Intrinsics.areEqual((Object) searchNoteItem.getId(), (Object) ((SearchNoteItem) obj).getId()) && Intrinsics.areEqual((Object) searchNoteItem.getImage(), (Object) ((SearchNoteItem) obj).getImage()) && Intrinsics.areEqual((Object) searchNoteItem.getTitle(), (Object) ((SearchNoteItem) obj).getTitle()) && Intrinsics.areEqual((Object) searchNoteItem.getType(), (Object) ((SearchNoteItem) obj).getType()) && Intrinsics.areEqual((Object) searchNoteItem.getUser().getId(), (Object) ((SearchNoteItem) obj).getUser().getId()) && Intrinsics.areEqual((Object) searchNoteItem.getUser().getAvailableName(), (Object) ((SearchNoteItem) obj).getUser().getAvailableName()) && Intrinsics.areEqual((Object) searchNoteItem.getUser().getImage(), (Object) ((SearchNoteItem) obj).getUser().getImage()) && Intrinsics.areEqual((Object) searchNoteItem.getUser().getDesc(), (Object) ((SearchNoteItem) obj).getUser().getDesc()) && searchNoteItem.isLike() == ((SearchNoteItem) obj).isLike() && searchNoteItem.getLikeNumber() == ((SearchNoteItem) obj).getLikeNumber();
                } else if (obj instanceof String) {
                    return obj2 instanceof String;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public Object getChangePayload(int i2, int i3) {
        // A null payload means a changed row gets a full rebind rather than a partial one.
        return null;
    }

    @Override
    public boolean areItemsTheSame(int i2, int i3) {
        Object obj = this.oldList.get(i2);
        Object obj2 = this.newList.get(i3);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        if (obj instanceof AdInfo) {
            return (obj2 instanceof AdInfo) && Intrinsics.areEqual((Object) ((AdInfo) obj2).getAdsId(), (Object) ((AdInfo) obj).getAdsId());
        } else if (obj instanceof AdsBean) {
            // Ads of different card types are never the same item, so the switch below only needs
            // the new ad's type.
            if (!(obj2 instanceof AdsBean) || ((AdsBean) obj2).getAdsType() != ((AdsBean) obj).getAdsType()) {
                return false;
            }
            // Ordinal lookup table generated for the switch on the ad card type
            int i4 = EnumSwitchMappings.SEARCH_CARD_TYPE_CASES[((AdsBean) obj2).getAdsType().ordinal()];
            // Case 1 matches by goods id, case 2 by banner image and case 3 by note id. A missing
            // sub-object yields null, and two nulls match. Any other card type throws.
            if (i4 == 1) {
                ResultNoteGoodAdInfo goodsInfo = ((AdsBean) obj).getGoodsInfo();
                if (goodsInfo != null) {
                    str6 = goodsInfo.getId();
                }
                ResultNoteGoodAdInfo goodsInfo2 = ((AdsBean) obj2).getGoodsInfo();
                if (goodsInfo2 != null) {
                    str5 = goodsInfo2.getId();
                }
                return Intrinsics.areEqual((Object) str6, (Object) str5);
            } else if (i4 != 2) {
                if (i4 != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                SearchNoteItem note = ((AdsBean) obj).getNote();
                String noteId = note != null ? note.getId() : null;
                SearchNoteItem note2 = ((AdsBean) obj2).getNote();
                if (note2 != null) {
                    str = note2.getId();
                }
                return Intrinsics.areEqual((Object) noteId, (Object) str);
            } else {
                SearchNoteItem.BannerInfo bannerInfo = ((AdsBean) obj).getBannerInfo();
                if (bannerInfo != null) {
                    str4 = bannerInfo.getImage();
                }
                SearchNoteItem.BannerInfo bannerInfo2 = ((AdsBean) obj2).getBannerInfo();
                if (bannerInfo2 != null) {
                    str3 = bannerInfo2.getImage();
                }
                return Intrinsics.areEqual((Object) str4, (Object) str3);
            }
        } else if (obj instanceof ResultNoteFilterTagGroupWrapper) {
            // These row types act as singletons: any two of the same type are the same item.
            return obj2 instanceof ResultNoteFilterTagGroupWrapper;
        } else {
            if (obj instanceof SearchItemList) {
                return obj2 instanceof SearchItemList;
            } else if (obj instanceof RewriteKeywordInfo) {
                return obj2 instanceof RewriteKeywordInfo;
            } else if (obj instanceof SearchEmptyMarker) {
                return obj2 instanceof SearchEmptyMarker;
            } else {
                if (obj instanceof OneBoxItem) {
                    return (obj2 instanceof OneBoxItem) && Intrinsics.areEqual((Object) ((OneBoxItem) obj2).getId(), (Object) ((OneBoxItem) obj).getId());
                } else if (obj instanceof NoteRecommendInfo) {
                    // Recommendation boxes are identified by title, so two boxes with equal titles
                    // are treated as one item.
                    return (obj2 instanceof NoteRecommendInfo) && Intrinsics.areEqual((Object) ((NoteRecommendInfo) obj2).getTitle(), (Object) ((NoteRecommendInfo) obj).getTitle());
                } else if (obj instanceof CommunityRecommendQueriesItem) {
                    return (obj2 instanceof CommunityRecommendQueriesItem) && Intrinsics.areEqual((Object) ((CommunityRecommendQueriesItem) obj2).getWordRequestId(), (Object) ((CommunityRecommendQueriesItem) obj).getWordRequestId());
                } else if (obj instanceof SearchNoteItem) {
                    String id = ((SearchNoteItem) obj).getId();
                    SearchNoteItem searchNoteItem = obj2 instanceof SearchNoteItem ? (SearchNoteItem) obj2 : null;
                    if (searchNoteItem != null) {
                        str2 = searchNoteItem.getId();
                    }
                    return Intrinsics.areEqual((Object) id, (Object) str2);
                } else if (obj instanceof MixBoxInfo) {
                    // MixBoxInfo is identified by type alone, while its contents use full
                    // equality.
                    return obj2 instanceof MixBoxInfo;
                } else {
                    return false;
                }
            }
        }
    }
}
