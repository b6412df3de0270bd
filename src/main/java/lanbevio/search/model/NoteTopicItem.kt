/*
 * Holds a topic's id, name and link, each defaulting to an empty string.
 */
package lanbevio.search.model

data class NoteTopicItem(
        val id: String = "",
        val link: String = "",
        val name: String = ""
)
