/*
 * Holds the room's link count as one process-wide value. Only a count above 1 is multi-link: 2
 * gives true, while 0 or 1 give false.
 */
package com.lorvodex.alpha.linkmic.state

/** How the room's videos are laid out: one video, or several side by side (multi-link). */
object LinkMicLayout {
    private var linkCount = 0

    @JvmStatic
    fun setLinkCount(count: Int) {
        linkCount = count
    }

    @JvmStatic
    fun isMultiLink(): Boolean = linkCount > 1
}
