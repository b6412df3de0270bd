/*
 * Converts search data into note models and keeps filter-tag selection in step across server
 * responses, clicks and saved filters. Ad beans become SearchNoteItem values with a default for
 * each missing field. Selection is held on the tag objects themselves and changed through
 * setSelected. Groups are matched by group id, and tags by id on clicks and by title when saved or
 * restored. Selected titles are gathered per group into GsonFilterTag lists, which can also be
 * parsed from a JSON array and later applied back onto a wrapper's groups.
 */
package search.result.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.lanbevio.entities.ResultNoteGoodAdInfo;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.entities.VideoInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.utils.collection.ListUtils;
import search.helpers.ErrorReporter;
import lanbevio.search.model.AdsBean;
import app.search.bean.tag.GsonFilterTag;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class NoteParamsUtils {
    /**
     * Reads everything through null checks, so a null bean or a bean with no note still yields an
     * item. Id, title and desc default to the empty string, type to normal, user to a new UserBean
     * and likeNumber to 0, while video info, tag info, images and topics stay null.
     */
    public static final SearchNoteItem convertToSearchNote(AdsBean adsBean, boolean recommendNote) {
        SearchNoteItem note = adsBean != null ? adsBean.getNote() : null;
        String id = note != null ? note.getId() : null;
        if (id == null) {
            id = "";
        }
        SearchNoteItem.UserBean user = note != null ? note.getUser() : null;
        if (user == null) {
            user = new SearchNoteItem.UserBean();
        }
        String title = note != null ? note.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String desc = note != null ? note.getDesc() : null;
        if (desc == null) {
            desc = "";
        }
        int likeNumber = note != null ? note.getLikeNumber() : 0;
        String type = note != null ? note.getType() : null;
        if (type == null) {
            type = "normal";
        }
        VideoInfo videoInfo = note != null ? note.getVideoInfo() : null;
        SearchNoteItem.TagInfo tagInfo = note != null ? note.getTagInfo() : null;
        List imageList = note != null ? note.getImageList() : null;
        List topics = note != null ? note.getTopics() : null;
        // Ad fields are then set one by one from the bean, each with a fallback for a null bean or
        // value: the empty string for the ids, false for the flags and 0 for the second jump type.
        SearchNoteItem.AdInfo adInfo = new SearchNoteItem.AdInfo(null, null, false, null, false, null, false, false, 0, 511, null);
        String adsId = adsBean != null ? adsBean.getAdsId() : null;
        if (adsId == null) {
            adsId = "";
        }
        adInfo.setId(adsId);
        String trackId = adsBean != null ? adsBean.getTrackId() : null;
        if (trackId == null) {
            trackId = "";
        }
        adInfo.setTrackId(trackId);
        adInfo.setShowTag(adsBean != null ? adsBean.getShowTag() : false);
        SearchNoteItem.BannerInfo bannerInfo = adsBean != null ? adsBean.getBannerInfo() : null;
        if (bannerInfo == null) {
            // A missing banner info is replaced by a fresh one, so the ad info never receives null
            // here.
            bannerInfo = new SearchNoteItem.BannerInfo(0, 0, null, null, null, null, null, null, 0, 511, null);
        }
        adInfo.setBannerInfo(bannerInfo);
        // The model type decides which of the banner and goods flags is true; areEqual tolerates
        // null, so a null bean or type leaves both false. For example, goods gives banner false
        // and goods true.
        adInfo.setBanner(Intrinsics.areEqual(adsBean != null ? adsBean.getModelType() : null, "banner"));
        ResultNoteGoodAdInfo goodsInfo = adsBean != null ? adsBean.getGoodsInfo() : null;
        // Goods info is passed through as it is and may be null.
        adInfo.setGoodsInfo(goodsInfo);
        adInfo.setGoods(Intrinsics.areEqual(adsBean != null ? adsBean.getModelType() : null, "goods"));
        adInfo.setTracking(adsBean != null && adsBean.isTracking());
        adInfo.setSecondJumpType(adsBean != null ? adsBean.getSecondJumpType() : 0);
        SearchNoteItem searchNoteItem = new SearchNoteItem(id, user, title, desc, likeNumber, false, type, videoInfo, tagInfo, topics, adInfo, imageList, null, 4128, null);
        // recommendNote reaches the item only through this setter.
        searchNoteItem.setRecommendNote(recommendNote);
        return searchNoteItem;
    }

    /**
     * Chooses the list to return. It is the new wrapper's groups, after defaulting the first
     * visible group, or else the old wrapper's, or else CollectionsKt.emptyList(). The clicked tag is then
     * applied to that list.
     */
    public static final List<ResultNoteFilterTagGroup> updateFilterTagSelection(ResultNoteFilterTagGroupWrapper oldWrapper, ResultNoteFilterTag clickedTag, ResultNoteFilterTagGroupWrapper newWrapper) {
        List list = null;
        List<ResultNoteFilterTag> filterTags;
        Object visibleGroup;
        int indexOf;
        // A new wrapper wins only when its list is non-null; otherwise the old wrapper's list is
        // used further down.
        if (newWrapper != null) {
            List newGroups = newWrapper.getList();
            if (newGroups != null) {
                // Finds the first group whose invisible flag is false, or null if every group is
                // invisible or the list is empty.
                Iterator groupIterator = newGroups.iterator();
                while (true) {
                    if (groupIterator.hasNext()) {
                        visibleGroup = groupIterator.next();
                        if (!((ResultNoteFilterTagGroup) visibleGroup).getInvisible()) {
                            break;
                        }
                    } else {
                        visibleGroup = null;
                        break;
                    }
                }
                ResultNoteFilterTagGroup resultNoteFilterTagGroup = (ResultNoteFilterTagGroup) visibleGroup;
                if (resultNoteFilterTagGroup != null && (filterTags = resultNoteFilterTagGroup.getFilterTags()) != null) {
                    int size = filterTags.size();
                    Iterator<ResultNoteFilterTag> tagIterator = filterTags.iterator();
                    // Ends as the index of the first selected tag, or -1 when none is selected.
                    int index = 0;
                    while (true) {
                        if (tagIterator.hasNext()) {
                            if (tagIterator.next().getSelected()) {
                                indexOf = index;
                                break;
                            }
                            index++;
                        } else {
                            indexOf = -1;
                            break;
                        }
                    }
                    // Nothing selected in the first visible group: select its tag with an empty id.
                    if (indexOf < 0 || size <= indexOf) {
                        Iterator<ResultNoteFilterTag> defaultIterator = filterTags.iterator();
                        ResultNoteFilterTag defaultTag;
                        while (true) {
                            if (defaultIterator.hasNext()) {
                                ResultNoteFilterTag next = defaultIterator.next();
                                if (Intrinsics.areEqual(next.getId(), "")) {
                                    defaultTag = next;
                                    break;
                                }
                            } else {
                                defaultTag = null;
                                break;
                            }
                        }
                        // If no tag has an empty id, the group is left with nothing selected.
                        if (defaultTag != null) {
                            defaultTag.setSelected(true);
                        }
                    }
                }
                // The new list is chosen even when it has no visible group, so the fallbacks below
                // do not run.
                list = newGroups;
            }
        }
        // When both wrappers or both their lists are null, the click is applied to an empty list
        // and the result is empty.
        if (list == null) {
            list = oldWrapper != null ? oldWrapper.getList() : null;
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // A null clicked tag returns the chosen list with only the defaulting above applied.
        if (clickedTag != null) {
            // Two fixed tag ids are handled as note-type choices on the group whose id is
            // filter_note_type; any other id is a single choice within the first visible group.
            if (!Intrinsics.areEqual(clickedTag.getId(), "\u89c6\u9891\u7b14\u8bb0") && !Intrinsics.areEqual(clickedTag.getId(), "\u666e\u901a\u7b14\u8bb0")) {
                Iterator groupIterator = list.iterator();
                Object firstVisibleGroup;
                while (true) {
                    if (groupIterator.hasNext()) {
                        firstVisibleGroup = groupIterator.next();
                        if (!((ResultNoteFilterTagGroup) firstVisibleGroup).getInvisible()) {
                            break;
                        }
                    } else {
                        firstVisibleGroup = null;
                        break;
                    }
                }
                ResultNoteFilterTagGroup resultNoteFilterTagGroup2 = (ResultNoteFilterTagGroup) firstVisibleGroup;
                if (resultNoteFilterTagGroup2 != null) {
                    // Exactly the tags whose id equals the clicked id end up selected. For ids a,
                    // b and c and a click on b, the flags become false, true, false; a clicked id
                    // that is absent from the group clears them all.
                    for (ResultNoteFilterTag resultNoteFilterTag3 : resultNoteFilterTagGroup2.getFilterTags()) {
                        resultNoteFilterTag3.setSelected(Intrinsics.areEqual(resultNoteFilterTag3.getId(), clickedTag.getId()));
                    }
                }
            } else {
                Iterator groupIterator = list.iterator();
                Object noteTypeGroup;
                while (true) {
                    if (groupIterator.hasNext()) {
                        noteTypeGroup = groupIterator.next();
                        if (Intrinsics.areEqual(((ResultNoteFilterTagGroup) noteTypeGroup).getId(), "filter_note_type")) {
                            break;
                        }
                    } else {
                        noteTypeGroup = null;
                        break;
                    }
                }
                ResultNoteFilterTagGroup resultNoteFilterTagGroup3 = (ResultNoteFilterTagGroup) noteTypeGroup;
                if (resultNoteFilterTagGroup3 != null) {
                    Iterator tagIterator = resultNoteFilterTagGroup3.getFilterTags().iterator();
                    // The matching tag copies the clicked tag's selected flag; the others are
                    // cleared only when that flag is true. So selecting one note type deselects
                    // the other, while deselecting leaves the others as they were.
                    while (tagIterator.hasNext()) {
                        ResultNoteFilterTag resultNoteFilterTag4 = (ResultNoteFilterTag) tagIterator.next();
                        if (Intrinsics.areEqual(resultNoteFilterTag4.getId(), clickedTag.getId())) {
                            resultNoteFilterTag4.setSelected(clickedTag.getSelected());
                        } else if (clickedTag.getSelected()) {
                            resultNoteFilterTag4.setSelected(false);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Parses a JSON array of filter tags. Empty input gives CollectionsKt.emptyList(). Parse failures are
     * reported and yield an empty list instead of throwing.
     */
    public static final List<GsonFilterTag> getSearchFilterTagFromFilterString(String filterString) {
        // Throws on a null string, while an empty one returns early without reaching Gson.
        Intrinsics.checkParameterIsNotNull(filterString, "$this$getSearchFilterTagFromFilterString");
        if (filterString.length() == 0) {
            return CollectionsKt.emptyList();
        }
        // One fresh mutable list backs the success, empty and failure results.
        List list = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson
            // builds GsonFilterTag elements rather than maps.
            Type type = new TypeToken<List<? extends GsonFilterTag>>() {}.getType();
            List defaultTags = (List) new Gson().fromJson(filterString, type);
            // Input such as a JSON null or an empty array leaves nothing to copy, so the new empty
            // list is returned.
            if (ListUtils.INSTANCE.isEmpty(defaultTags)) {
                return list;
            }
            Intrinsics.checkExpressionValueIsNotNull(defaultTags, "defaultTags");
            list.addAll(defaultTags);
            return list;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return list;
        }
    }

    /**
     * Builds one GsonFilterTag per group, typed by the group id and holding the titles of its
     * selected tags. Empty titles and one fixed title are skipped, and groups left with no titles
     * are dropped; a null list gives an empty result. For groups sort (A selected, B not) and
     * price (only the fixed title selected), the result is a single tag, sort with titles [A].
     */
    public static final List<GsonFilterTag> buildFilterTagsFromGroups(List<ResultNoteFilterTagGroup> list) {
        ArrayList filterTagList = new ArrayList();
        if (list != null) {
            for (ResultNoteFilterTagGroup resultNoteFilterTagGroup : list) {
                ArrayList selectedTitles = new ArrayList();
                GsonFilterTag gsonFilterTag = new GsonFilterTag(resultNoteFilterTagGroup.getId(), selectedTitles);
                for (ResultNoteFilterTag resultNoteFilterTag : resultNoteFilterTagGroup.getFilterTags()) {
                    if (resultNoteFilterTag.getSelected() && resultNoteFilterTag.getTitle().length() > 0 && !Intrinsics.areEqual(resultNoteFilterTag.getTitle(), "\u5168\u90e8")) {
                        selectedTitles.add(resultNoteFilterTag.getTitle());
                    }
                }
                if (!ListUtils.INSTANCE.isEmpty(gsonFilterTag.getTags())) {
                    filterTagList.add(gsonFilterTag);
                }
            }
        }
        // The accumulated tags are handed back as a new list through toList.
        return CollectionsKt.toList(filterTagList);
    }

    /**
     * Restores selection from saved filters. For each GsonFilterTag it finds the first group whose
     * id equals the tag's type and, for each saved title, selects the first tag in that group with
     * that title. It only ever sets tags to selected, so earlier selections stay, and unknown
     * types and titles are skipped. For example, type sort with titles [A] selects tag A in group
     * sort. Throws on a null wrapper or filter list.
     */
    public static final void handleSelectStatusFromGsonFilterTag(ResultNoteFilterTagGroupWrapper resultNoteFilterTagGroupWrapper, List<GsonFilterTag> defaultFilter) {
        Object matchedGroup;
        Iterable<ResultNoteFilterTag> filterTags;
        ResultNoteFilterTag matchedTag;
        Intrinsics.checkParameterIsNotNull(resultNoteFilterTagGroupWrapper, "$this$handleSelectStatusFromGsonFilterTag");
        Intrinsics.checkParameterIsNotNull(defaultFilter, "defaultFilter");
        if (!defaultFilter.isEmpty()) {
            for (GsonFilterTag gsonFilterTag : defaultFilter) {
                Iterator groupIterator = resultNoteFilterTagGroupWrapper.getList().iterator();
                while (true) {
                    if (groupIterator.hasNext()) {
                        matchedGroup = groupIterator.next();
                        if (Intrinsics.areEqual(((ResultNoteFilterTagGroup) matchedGroup).getId(), gsonFilterTag.getType())) {
                            break;
                        }
                    } else {
                        matchedGroup = null;
                        break;
                    }
                }
                ResultNoteFilterTagGroup resultNoteFilterTagGroup = (ResultNoteFilterTagGroup) matchedGroup;
                for (String title : gsonFilterTag.getTags()) {
                    if (!(resultNoteFilterTagGroup == null || (filterTags = resultNoteFilterTagGroup.getFilterTags()) == null)) {
                        Iterator<ResultNoteFilterTag> tagIterator = filterTags.iterator();
                        while (true) {
                            if (tagIterator.hasNext()) {
                                ResultNoteFilterTag next = tagIterator.next();
                                // When a group holds duplicate titles, only the first match is
                                // selected.
                                if (Intrinsics.areEqual(next.getTitle(), title)) {
                                    matchedTag = next;
                                    break;
                                }
                            } else {
                                matchedTag = null;
                                break;
                            }
                        }
                        if (matchedTag != null) {
                            matchedTag.setSelected(true);
                        }
                    }
                }
            }
        }
    }
}
