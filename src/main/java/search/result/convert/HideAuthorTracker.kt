/*
 * Sets an action builder's event type to hide-author feedback; the object holds no state, so one
 * instance serves every call.
 */
package search.result.convert

import app.track.event.model.ActionBuilder
import app.track.event.model.NoteHideReason as NoteFeedbackType

object HideAuthorTracker : (ActionBuilder) -> Unit {
    override fun invoke(builder: ActionBuilder) {
        builder.event_type = NoteFeedbackType.hide_author
    }
}
