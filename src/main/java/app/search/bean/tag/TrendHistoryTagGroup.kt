package app.search.bean.tag

/**
 * The type defaults to the hot-search type shared with RecommendTrendingTagGroup; the list is
 * read-only.
 */
data class TrendHistoryTagGroup(
    var list: List<TrendHistoryTag> = emptyList(),
    val type:String = RecommendTrendingTagGroup.TYPE_HOT
) {
    /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
    constructor(list: List<TrendHistoryTag>?, type: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) emptyList() else list ?: emptyList(),
        if (mask and 2 != 0) RecommendTrendingTagGroup.TYPE_HOT else type ?: RecommendTrendingTagGroup.TYPE_HOT
    )
}
