/*
 * Holds a page tag's identifier and type as an immutable value.
 */
package app.torsavan

data class CapaPageTag(
    val id: String,
    val type: String
)
