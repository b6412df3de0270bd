/*
 * Holds one alpha value that is fixed at construction; alpha() returns it unchanged.
 */
package app.core.search.widgets.searchbar

/**
 * Posted on the app's event bus (EventCenter) by a feed that fades its search bar while it
 * scrolls: the alpha, 0 (hidden) to 1 (shown), that the bar takes.
 */
class ScrollAlphaEvent(private val alpha: Float) {
    fun alpha(): Float = alpha
}
