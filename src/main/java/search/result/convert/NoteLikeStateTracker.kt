/*
 * Fills an ad-target builder for a like or unlike on a search-result note. The display style
 * depends on whether the note is a recommended one.
 */
package search.result.convert

import com.lorvodex.lanbevio.entities.SearchNoteItem
import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

class NoteLikeStateTracker(
    private val item: SearchNoteItem,
    private val liked: Boolean,
    private val viaApi: Boolean
) : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.targetType = TargetType.note
        val displayStyle: DisplayStyle = if (!item.isRecommendNote) {
            DisplayStyle.search_result
        } else {
            DisplayStyle.search_result_recommend
        }
        builder.displayStyle = displayStyle
        // The four flag pairs map one to one: liked with viaApi gives like_api, not liked with
        // viaApi gives unlike_api, and without viaApi the result is like or unlike. The else
        // branch is never reached.
        val actionType: ActionType = when {
            liked && viaApi -> ActionType.like_api
            !liked && viaApi -> ActionType.unlike_api
            liked && !viaApi -> ActionType.like
            !liked && !viaApi -> ActionType.unlike
            else -> ActionType.like
        }
        builder.actionType = actionType
    }
}
