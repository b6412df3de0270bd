/*
 * A stateless singleton that always sets the page number to 1, whatever value the builder held
 * before.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

internal object PageOneAction : (PositionBuilder) -> Unit {
    override operator fun invoke(builder: PositionBuilder) {
        builder.pageNumber(1)
    }

}
