/*
 * Writes the recommended query names into a common-event builder.
 */
package app.search.result.track

import lanbevio.search.model.RecommendQueries
import app.track.event.model.CommonEventBuilder

class QueryNamesTrack(private val recommendQueries: RecommendQueries) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyQueryNames() {
        // A null query list gives an empty list. Each null name is replaced with "", so the list
        // keeps one entry per query.
        names(recommendQueries.queries?.map { it.name ?: "" } ?: ArrayList<String>())
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyQueryNames()
    }
}
