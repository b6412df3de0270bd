/*
 * Converts between the filter panel's tag groups and a JSON list of type-and-tags entries.
 * buildGoodsFilterParams writes the selected tag ids of each group plus an optional price pair,
 * and applyDefaultFilterParams reads such JSON and selects matching tags. The other helpers clear
 * or count selections. Only FilterTagGroup elements of a list are looked at, and other entries are
 * ignored.
 */
package com.lorvodex.lanbevio.store.result.viewmodel.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup

import app.search.bean.tag.GsonFilterTag

import search.helpers.ErrorReporter
import app.core.utils.collection.ListUtils

object SearchFilterHelper {
    fun buildGoodsFilterParams(filterGroups: List<Any>?, filerPriceInfo: FilterPriceInfo = FilterPriceInfo()): String {
        // Serializes to an empty JSON array when no group has a selection and no price bound is
        // set.
        return Gson().toJson(buildGoodsFilterParamList(filterGroups, filerPriceInfo))
    }

    /**
     * 获取商品过滤参数集合
     */
    private fun buildGoodsFilterParamList(filterList: List<Any>?, priceInfo: FilterPriceInfo = FilterPriceInfo()): List<GsonFilterTag> {
        if (ListUtils.isNullOrEmpty(filterList)) {
            return emptyList()
        }
        val filterParamList: MutableList<GsonFilterTag> = arrayListOf()
        filterList?.forEach { filter ->
            if (filter is FilterTagGroup) {

                val selectedTagIds = arrayListOf<String>()
                // The entry wraps the same list that the loop fills, so the check below sees the
                // selected ids; groups with nothing selected are left out, and a null group id
                // becomes an empty type.
                val selectedTagGroup = GsonFilterTag(filter.id ?: "", selectedTagIds)
                filter.filterTags?.forEach { tag ->
                    if (tag.selected) {
                        selectedTagIds.add(tag.id)
                    }
                }
                if (ListUtils.isNullOrEmpty(selectedTagGroup.tags).not()) {
                    filterParamList.add(selectedTagGroup)
                }
            }
        }
        // A price entry is added when either bound is set, and its tags are min then max as they
        // stand after autoExchangePrice has run.
        if (priceInfo.minPrice.isNotEmpty() || priceInfo.maxPrice.isNotEmpty()) {
            priceInfo.autoExchangePrice()
            val tagGroup = GsonFilterTag(priceInfo.type, arrayListOf(priceInfo.minPrice, priceInfo.maxPrice))
            filterParamList.add(tagGroup)
        }
        return filterParamList
    }

    private fun getSearchFilterTagFromFilterString(filterString: String = ""): List<GsonFilterTag> {
        if (filterString.isEmpty()) {
            return emptyList()
        }
        val inputFilterParams = arrayListOf<GsonFilterTag>()
        try {
            val tagGsonType = object : TypeToken<List<GsonFilterTag>>() {}.type
            // A JSON null or empty array yields an empty list, and malformed JSON is reported and
            // also yields an empty list, since addAll is the last step in the try.
            val paramList = Gson().fromJson<List<GsonFilterTag>>(filterString, tagGsonType)
            if (ListUtils.isNullOrEmpty(paramList)) {
                return inputFilterParams
            }
            inputFilterParams.addAll(paramList)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        return inputFilterParams
    }

    fun applyDefaultFilterParams(defaultFilterString: String, noteFilters: MutableList<FilterTagGroup>) {
        // 选中默认过滤字符串中指定的标签
        val inputFilterParams = getSearchFilterTagFromFilterString(defaultFilterString)
        if (inputFilterParams.isEmpty()) {
            return
        }
        // Groups are matched by id against the entry's type, and tags by title; types or titles
        // with no match are skipped without error.
        inputFilterParams.forEach { filterParam ->
            var filterTagGroup: FilterTagGroup? = null
            for (noteFilter in noteFilters) {
                if (noteFilter.id == filterParam.type) {
                    filterTagGroup = noteFilter
                    break
                }
            }
            filterParam.tags.forEach { tagTitle ->
                if (filterTagGroup == null) return@forEach
                val filterTagList = filterTagGroup.filterTags ?: return@forEach
                var currentFilterTag: FilterTag? = null
                for (filterTag in filterTagList) {
                    if (filterTag.title == tagTitle) {
                        currentFilterTag = filterTag
                        break
                    }
                }
                // Selections are only added here, so tags already selected and not named in the
                // string stay selected.
                currentFilterTag?.selected = true
            }
        }
    }

    fun clearFilterTagSelectedStatus(filterList: List<Any>?) {
        filterList ?: return
        filterList.forEach { filter ->
            if (filter is FilterTagGroup) {
                filter.filterTags?.forEach { tag ->
                    tag.selected = false
                }
            }
        }
    }

    /**
     * Counts single selected tags across all groups, not groups: groups with 2 and 1 selected give
     * 3, and price bounds are not counted.
     */
    fun getSelectedFilterNumber(filters: List<Any>): Int {
        var selectedFilterNumber = 0
        filters.forEach { filter ->
            if (filter is FilterTagGroup) {
                filter.filterTags?.forEach { tag ->
                    if (tag.selected) {
                        selectedFilterNumber++
                    }
                }
            }
        }
        return selectedFilterNumber
    }
}
