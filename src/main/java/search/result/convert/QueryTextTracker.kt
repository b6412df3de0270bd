/*
 * Stores the given query text as the user builder's target id without changes.
 */
package search.result.convert

import app.track.event.model.UserBuilder

class QueryTextTracker(
    private val query: String
) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        builder.target_id = query
    }
}
