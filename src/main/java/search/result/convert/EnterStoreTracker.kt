/*
 * Labels a position builder with the fixed "enter_store" label from one shared object.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

object EnterStoreTracker : (PositionBuilder) -> Unit {
    override fun invoke(builder: PositionBuilder) {
        builder.setLabel("enter_store")
    }
}
