/*
 * Turns a zero-based position into a one-based page number: position 0 gives page 1, and position
 * 4 gives page 5.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

class PageNumberNextAction(private val position: Int) : (PositionBuilder) -> Unit {
    override operator fun invoke(builder: PositionBuilder) {
        builder.pageNumber(position + 1)
    }

}
