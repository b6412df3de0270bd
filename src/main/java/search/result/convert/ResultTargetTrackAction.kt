/*
 * Sets a goto-page action, and a target type chosen from the result type, on an ad-target builder.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType
import search.result.page.ResultType

class ResultTargetTrackAction(private val resultType: ResultType) :
    Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        // Goods, user and POI results get their own targets; any other ResultType falls to
        // DEFAULT_3.
        val targetType = when (resultType) {
            ResultType.RESULT_GOODS -> TargetType.search_result_goods_target
            ResultType.RESULT_USER -> TargetType.search_result_users_target
            ResultType.RESULT_POI -> TargetType.search_result_pois_target
            else -> TargetType.DEFAULT_3
        }
        builder.targetType(targetType)
        builder.actionType(ActionType.goto_page)
    }
}
