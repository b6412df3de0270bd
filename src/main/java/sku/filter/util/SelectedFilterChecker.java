/*
 * Stateless singleton that answers whether any tag in a list of filter tag groups is selected.
 */
package sku.filter.util;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the selection state of goods filter tags.
 */
public final class SelectedFilterChecker {

    public static final SelectedFilterChecker INSTANCE = new SelectedFilterChecker();

    /**
     * @return whether any filter tag is selected
     */
    public final boolean hasSelectedTag(List<ResultSkuFilterTagGroup> goodsFilters) {
        Intrinsics.checkParameterIsNotNull(goodsFilters, "goodsFilters");
        // Each group's selected tags are gathered first, and the loop below returns true on the
        // first one found. A group with none falls through to the next group. For example, groups
        // [[off, off], [off, on]] skip the first group and return true in the second. An empty
        // list returns false.
        for (ResultSkuFilterTagGroup goodsFilter : goodsFilters) {
            List<ResultSkuFilterTag> selectedTags = new ArrayList<>();
            for (ResultSkuFilterTag tag : goodsFilter.getFilterTags()) {
                if (tag.getSelected()) {
                    selectedTags.add(tag);
                }
            }
            for (ResultSkuFilterTag tag : selectedTags) {
                return true;
            }
        }
        return false;
    }
}
