/*
 * Groups search items, which Gson reads from the "queries" key, under a type and a title. By
 * default the group has the trending type, the hot-search title and a 15-line display limit.
 */
package app.search.bean.tag

import lanbevio.search.model.SearchActionType
import lanbevio.search.model.SearchTabItem
import com.google.gson.annotations.SerializedName

/**
 * 热搜和历史搜索father
 */
data class RecommendTrendingTagGroup(
    @SerializedName("queries") var trendingTagList: ArrayList<SearchTabItem> = arrayListOf(),
    val type: String = TYPE_HOT,
    val title: String = "热门搜索",
    var maxLine: Int = MAX_LINE,
) {
    /**
     * Each type constant is the strValue of a SearchActionType entry, so a group's type string
     * equals that action type's value. MAX_LINE, which is 15, seeds maxLine.
     */
    companion object {
        val TYPE_HISTORY = SearchActionType.HISTORY.strValue

        /**
         * 热门搜索
         */
        val TYPE_HOT = SearchActionType.TRENDING.strValue

        /**
         * 分类
         */
        val TYPE_CATEGORY = SearchActionType.PRODUCT_CATEGORY.strValue

        /**
         * 热搜榜
         */
        val TYPE_POPULARITY_LIST = SearchActionType.POPULARITY_LIST.strValue


        /**
         * 最大显示行数
         */
        val MAX_LINE: Int = 15
    }
}
