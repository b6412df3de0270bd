/*
 * Marks an ad target as a goto_page action whose target depends on the result tab type that was
 * passed in.
 */
package app.search.result.track

import search.result.page.ResultType
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType

class ResultTabTargetAction(private val type: ResultType) : (AdTargetBuilder) -> Unit {
    override operator fun invoke(builder: AdTargetBuilder) {
        // Only the note, user and POI result types have their own target; any other ResultType
        // falls through to TargetType.DEFAULT_3.
        builder.target(when(type){
            ResultType.RESULT_NOTE -> TargetType.search_result_notes_target
            ResultType.RESULT_USER -> TargetType.search_result_users_target
            ResultType.RESULT_POI -> TargetType.search_result_pois_target
            else -> TargetType.DEFAULT_3
        })
        builder.action(ActionType.goto_page)
    }

}
