/*
 * Stores position + 1 as the page number, so a zero-based index of 2 is reported as page 3.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

internal class PageNumberNextCopyAction(private val position: Int) : (PositionBuilder) -> Unit {
    override operator fun invoke(builder: PositionBuilder) {
        builder.pageNumber(position + 1)
    }

}
