/*
 * Writes the query string into the user builder's target id unchanged.
 */
package search.result.convert

import app.track.event.model.UserBuilder

class QueryStringTracker(
    private val query: String
) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        builder.target_id = query
    }
}
