package app.search.bean.tag

/**
 * The type defaults to the hot-search type shared with RecommendTrendingTagGroup; the list is
 * read-only.
 */
data class TrendHistoryTagGroup(
    var list: List<TrendHistoryTag> = emptyList(),
    val type:String = RecommendTrendingTagGroup.TYPE_HOT
)
