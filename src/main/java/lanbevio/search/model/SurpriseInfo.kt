/*
 * Holds a single description string, which is empty by default.
 */
package lanbevio.search.model

data class SurpriseInfo(
        val desc: String = ""
)
