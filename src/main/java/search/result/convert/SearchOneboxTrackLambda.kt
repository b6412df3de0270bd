/*
 * A stateless singleton that marks an AdTargetBuilder as an impression of a tag target shown in
 * the search onebox.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

object SearchOneboxTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.tag)
        builder.setDisplayStyle(DisplayStyle.search_onebox)
        builder.setAction(ActionType.impression)
    }
}
