package search.result.convert

import tracking.event.proto.model.NoteLikeBuilder

class StoreNameTracker(private val name: String) : (NoteLikeBuilder) -> Unit {
    override fun invoke(builder: NoteLikeBuilder) {
        // The name is written into the note id field.
        builder.setNoteId(name)
    }
}
