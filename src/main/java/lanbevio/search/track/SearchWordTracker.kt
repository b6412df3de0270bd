/*
 * Sends one tracking event per call: the page is always the POI search results and the target a
 * POI, the action is impression or click by isImpression, and the search info carries the name as
 * keyword with "history" or "hot" as its source.
 */
package lanbevio.search.track

import app.track.event.model.ActionType
import app.track.event.model.PageType
import app.track.event.model.TargetType
import app.track.event.model.TrackEventBuilder

/** Tracks the places of the nearby search's hot list: each shown (impression) or tapped, from the history or the hot places. */
class SearchWordTracker {
    fun trackPoi(name: String, isHistory: Boolean, isImpression: Boolean) {
        TrackEventBuilder().run {
            withPage { setPage(PageType.search_result_pois) }
            withEvent {
                setTargetType(TargetType.poi)
                setAction(if (isImpression) ActionType.impression else ActionType.click)
            }
            withSearchInfo {
                setKeyword(name)
                setSearchWordFrom(if (isHistory) "history" else "hot")
            }
            track()
        }
    }
}
