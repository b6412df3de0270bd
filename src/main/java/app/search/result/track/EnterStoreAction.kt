/*
 * A stateless singleton that names a position "enter_store"; it reads no input, so one instance
 * serves every call.
 */
package app.search.result.track

import app.track.event.model.PositionBuilder

internal object EnterStoreAction : (PositionBuilder) -> Unit {
    override operator fun invoke(builder: PositionBuilder) {
        builder.name("enter_store")
    }

}
