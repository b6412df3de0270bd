/*
 * Builds one tracking event when a screen is left by going back and sends it at once. Page, event
 * and index parts are set on a fresh builder on each call, so nothing is kept between calls.
 */
package lib.common.statistics.navigation

import android.app.Activity
import app.track.event.model.ActionType
import app.track.event.model.TrackEventBuilder

/** Tracks a screen being left by going back. */
object BackStatisticsHelper {
    /**
     * Sends a page end event for [activity] (its class name as the page), with the [pageSource] it
     * was opened from, whether the back button or gesture did it ([byBackKey]) and the list position
     * it was left at ([position], -1 when none).
     */
    @JvmStatic
    fun onBack(activity: Activity, pageSource: String, byBackKey: Boolean, position: Int) {
        TrackEventBuilder()
            .withPage {
                setPageInstance(activity.javaClass.simpleName)
                setPageSource(pageSource)
            }
            .withEvent {
                setAction(ActionType.page_end)
                // A byBackKey of true is reported as "back_key" and false as "back", both under
                // the page end action.
                setActionType(if (byBackKey) "back_key" else "back")
            }
            .withIndex { setIndex(position) }
            .track()
    }
}
