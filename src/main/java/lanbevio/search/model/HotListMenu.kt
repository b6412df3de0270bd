/*
 * Holds a menu entry's id, title and type, each defaulting empty.
 */
package lanbevio.search.model

data class HotListMenu(
    val id: String = "",
    val title: String = "",
    val type: String = ""
) {

    override fun toString(): String {
        return "SnsHotListMenu(id=$id, title=$title, type=$type)"
    }

}
