package search.result.convert

import tracking.event.proto.model.PositionBuilder

object EnterStoreTracker : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        // Only the label is set; the position stays unset.
        builder.setLabel("enter_store")
    }
}
