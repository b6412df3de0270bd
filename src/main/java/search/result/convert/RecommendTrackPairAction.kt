/*
 * Writes a constructor-supplied type and id into a user-track builder, matching
 * NoteTrackPairAction step for step.
 */
package search.result.convert

import app.track.event.model.UserTrackBuilder

class RecommendTrackPairAction(private val type: String, private val id: String) :
    Function1<UserTrackBuilder, Unit> {
    override fun invoke(builder: UserTrackBuilder) {
        builder.type(type)
        builder.id(id)
    }
}
