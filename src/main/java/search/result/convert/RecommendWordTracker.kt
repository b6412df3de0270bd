/*
 * Stores a recommended word, unchanged, in a user builder's user-id field.
 */
package search.result.convert

import app.track.event.model.UserBuilder

class RecommendWordTracker(private val word: String) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        builder.setUserId(word)
    }
}
