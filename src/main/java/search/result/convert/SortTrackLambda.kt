/*
 * Maps a chosen sort or filter option to the action recorded on an AdTargetBuilder whose target is
 * search result notes. The sort type picks the action; isSelected matters only for the video-only
 * and picture-only filters, where it tells turning the filter on from turning it off.
 */
package search.result.convert

import app.track.event.model.ActionType
import app.track.event.model.AdTargetBuilder
import app.track.event.model.TargetType
import l.f0.g.p.g.d0.filter.FilterSortType

class SortTrackLambda(
    private val sortType: FilterSortType,
    private val isSelected: Boolean
) : Function1<AdTargetBuilder, Unit> {
    override fun invoke(builder: AdTargetBuilder) {
        builder.setTargetType(TargetType.search_result_notes_target)
        // Starts as UNRECOGNIZED so that a sort type falling to the empty else branch is still
        // sent, as UNRECOGNIZED.
        var type = ActionType.UNRECOGNIZED
        when (sortType) {
            FilterSortType.FILTER_SORT_DEFAULT -> {
                type = ActionType.search_resort_by_ai
            }
            FilterSortType.FILTER_SORT_HOT -> {
                type = ActionType.search_resort_by_popularity
            }
            FilterSortType.FILTER_SORT_TIME -> {
                type = ActionType.search_resort_by_create_time
            }
            FilterSortType.FILTER_ONLY_VIDEO -> {
                // Example: FILTER_ONLY_VIDEO with isSelected false records
                // search_by_cancel_video_filter.
                type = if (isSelected) {
                    ActionType.search_by_update_video_filter
                } else {
                    ActionType.search_by_cancel_video_filter
                }
            }
            FilterSortType.FILTER_ONLY_PICTURE -> {
                type = if (isSelected) {
                    ActionType.search_by_update_image_text_filter
                } else {
                    ActionType.search_by_cancel_image_text_filter
                }
            }
            FilterSortType.FILTER_CUSTOM -> {
                type = ActionType.search_by_update_filter
            }
            else -> {
            }
        }
        builder.setAction(type)
    }
}
