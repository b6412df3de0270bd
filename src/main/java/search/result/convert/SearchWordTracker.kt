/*
 * Puts a search word, unchanged, into a user builder's user-id field, with the same body as
 * RecommendWordTracker.
 */
package search.result.convert

import app.track.event.model.UserBuilder

class SearchWordTracker(private val word: String) : (UserBuilder) -> Unit {
    override fun invoke(builder: UserBuilder) {
        builder.setUserId(word)
    }
}
