/*
 * A stateless singleton that marks an AdTargetBuilder as an impression of the login-page target;
 * it sets no display style.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

object LoginPageTrackLambda : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setAction(ActionType.impression)
        builder.setTargetType(TargetType.login_page_target)
    }
}
