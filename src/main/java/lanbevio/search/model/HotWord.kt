/*
 * Plain data holder; @JvmOverloads adds Java constructors.
 */
package lanbevio.search.model

/**
 * A trending search word as the API server gives it: its text, the link it opens, its type
 * ("hot" shows the hot icon) and whether it keeps its place in the list. wordRequestId is set by
 * the app to the request that listed it.
 */
data class HotWord @JvmOverloads constructor(
    val title: String = "",
    var link: String = "",
    val type: String = "",
    val stable: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out.
     */
    var wordRequestId: String = ""
}
