/*
 * Writes the type and id strings given at construction into a user-track builder, type first.
 */
package search.result.convert

import app.track.event.model.UserTrackBuilder

class NoteTrackPairAction(private val type: String, private val id: String) :
    Function1<UserTrackBuilder, Unit> {
    override fun invoke(builder: UserTrackBuilder) {
        builder.type(type)
        builder.id(id)
    }
}
