/*
 * Holds recommended keywords for insertion at a position, tracking through InsertableItem whether
 * it happened.
 */
package lanbevio.search.model

data class RecommendQueries(
    val position: Int = -1
) : InsertableItem {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var queries = mutableListOf<SearchKeyword>()
    val title = ""
    override fun getInsertPos() = position

    var hasInsert = false
    var trackId = ""

    /*是否单独一行展示*/
    var isSingleArrangement = false

    override fun hasInserted() = hasInsert

    override fun markHadInserted() {
        hasInsert = true
    }

    override fun toString(): String {
        return "RecommendQueries(position=$position)"
    }

}
