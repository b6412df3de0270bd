/*
 * Turns the goods filter state of search results into request data. buildFilterGroups collects the
 * ids of selected tags per group plus an optional price range, and buildFilterJson serializes that
 * list with Gson. hasSelectedTags reads the selected flags on tag groups, and clearSelectedTags
 * resets them in place on the objects passed in. The helper keeps no fields, and callers reach it
 * through INSTANCE.
 */
package search.result.goods.filter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.search.bean.tag.GsonFilterTag;
import app.core.utils.collection.ListUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsFilterHelper {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final GoodsFilterHelper INSTANCE = new GoodsFilterHelper();

    // One entry per group with selected tag ids, plus the price range when either bound is set.
    public final List<GsonFilterTag> buildFilterGroups(List<? extends Object> list, FilterPriceInfo filerPriceInfo) {
        // An empty list returns an empty result at once, so any price range is dropped too; past
        // this point filerPriceInfo must not be null.
        if (ListUtils.INSTANCE.isEmpty(list)) {
            return CollectionsKt.emptyList();
        } else {
            List<GsonFilterTag> arrayList = new ArrayList<>();
            if (list != null) {
                for (Object filterTag : list) {
                    // Entries of any other type are skipped.
                    if (filterTag instanceof ResultGoodsFilterTagGroup) {
                        ArrayList<String> tags = new ArrayList<>();
                        ResultGoodsFilterTagGroup group = (ResultGoodsFilterTagGroup) filterTag;
                        GsonFilterTag gsonFilterTag = new GsonFilterTag(group.getId(), tags);
                        // Selected tag ids are collected in the group's tag order: a group "color"
                        // whose tags red and blue have only red selected yields id "color" with
                        // tags ["red"].
                        for (ResultGoodsFilterTag resultNoteFilterTag : group.getFilterTags()) {
                            if (resultNoteFilterTag.getSelected()) {
                                tags.add(resultNoteFilterTag.getId());
                            }
                        }

                        // Groups with no selected tag are left out of the result.
                        if (!ListUtils.INSTANCE.isEmpty(gsonFilterTag.getTags())) {
                            arrayList.add(gsonFilterTag);
                        }
                    }
                }
            }

            boolean hasPrice;
            addPriceFilter: {
                // A range is added when either bound is a non-empty string; with both empty the
                // labeled block is left and no price entry is written.
                if (((CharSequence)filerPriceInfo.getMinPrice()).length() > 0) {
                    hasPrice = true;
                } else {
                    hasPrice = false;
                }

                if (!hasPrice) {
                    if (((CharSequence)filerPriceInfo.getMaxPrice()).length() > 0) {
                        hasPrice = true;
                    } else {
                        hasPrice = false;
                    }

                    if (!hasPrice) {
                        break addPriceFilter;
                    }
                }

                // Called before the bounds are read, so the entry holds the values as they stand
                // after this call.
                filerPriceInfo.autoExchangePrice();
                // The price entry uses the info's type as its id and always lists min then max,
                // even when one of them is empty.
                arrayList.add(new GsonFilterTag(filerPriceInfo.getType(), CollectionsKt.arrayListOf(new String[]{filerPriceInfo.getMinPrice(), filerPriceInfo.getMaxPrice()})));
            }

            return arrayList;
        }
    }

    /**
     * Leaves a null list untouched and ignores entries that are not FilterTagGroup; every tag of
     * each remaining group gets selected set to false.
     */
    public final void clearSelectedTags(List<? extends Object> goodsFilters) {
        if (goodsFilters == null) {
            return;
        }
        Iterator<? extends Object> iterator = goodsFilters.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof FilterTagGroup) {
                List filterTags = ((FilterTagGroup)next).getFilterTags();
                Iterator<FilterTag> tagIterator = filterTags.iterator();
                while (tagIterator.hasNext()) {
                    FilterTag filterTag = tagIterator.next();
                    filterTag.setSelected(false);
                }
            }
        }
    }

    public final String buildFilterJson(List<? extends Object> goodsFilters, FilterPriceInfo filerPriceInfo) {
        Intrinsics.checkParameterIsNotNull(filerPriceInfo, "filerPriceInfo");
        // An empty group list serializes to "[]".
        String json = (new Gson()).toJson(INSTANCE.buildFilterGroups(goodsFilters, filerPriceInfo));
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(buildGoods…rGroups, filerPriceInfo))");
        return json;
    }

    /**
     * Returns true at the first group holding a counted selected tag, and false when none does,
     * including for an empty list.
     */
    public final boolean hasSelectedTags(List<ResultGoodsFilterTagGroup> goodsFilters) {
        Intrinsics.checkParameterIsNotNull(goodsFilters, "goodsFilters");
        Iterator iterator = goodsFilters.iterator();
        while (iterator.hasNext()) {
            ResultGoodsFilterTagGroup group = (ResultGoodsFilterTagGroup) iterator.next();
            // In groups whose type equals NO_SELECTED, only selected tags without an image count;
            // a selected tag with an image does not make the result true.
            if (Intrinsics.areEqual(group.getType(), FilterTagGroup.Companion.getNO_SELECTED())) {
                Iterable filterTags = group.getFilterTags();
                Collection selectedTags = (Collection) (new ArrayList());
                for (Object element : filterTags) {
                    ResultGoodsFilterTag tag = (ResultGoodsFilterTag) element;
                    if ((TextUtils.isEmpty(tag.getImage()) && ((ResultGoodsFilterTag) tag).getSelected()) != false) {
                        selectedTags.add(element);
                    }
                }
                if (((List) selectedTags).isEmpty() ^ true) return true;
            } else {
                // Other groups count any selected tag.
                Iterable filterTags = group.getFilterTags();
                Collection selectedTags = (Collection) (new ArrayList());
                for (Object element : filterTags) {
                    if (((ResultGoodsFilterTag) element).getSelected()) selectedTags.add(element);
                }
                if ((((List) selectedTags).isEmpty() ^ true)) return true;
            }
        }
        return false;
    }
}
