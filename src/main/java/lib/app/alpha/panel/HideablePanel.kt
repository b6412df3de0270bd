/*
 * The room calls hidePanel on each implementer to close that panel.
 */
package lib.app.alpha.panel

/** A panel of the live room that the room can close. */
interface HideablePanel {
    fun hidePanel()
}
