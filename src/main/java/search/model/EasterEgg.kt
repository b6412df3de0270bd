/*
 * Holds an id and an action string, both empty by default.
 */
package search.model

data class EasterEgg(
        var id: String = "",
        var action: String = ""
)
