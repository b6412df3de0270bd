package lanbevio.search.model

/**
 * A trending search word as the API server gives it: its text, the link it opens, its type
 * ("hot" shows the hot icon) and whether it keeps its place in the list.
 */
data class HotWord @JvmOverloads constructor(
    val title: String = "",
    var link: String = "",
    val type: String = "",
    val stable: Boolean = false
)
