/*
 * A singleton builder lambda that sets only the search_result display style and leaves every other
 * AdTargetBuilder field as the caller set it.
 */
package app.search.result.track

import app.track.event.model.AdTargetBuilder
import app.track.event.model.DisplayStyle

/**
 * The goods tab as the page left when another result tab is picked: the move is shown as made
 * from the search result's tab bar.
 */
object OtherPageTargetTrack : (AdTargetBuilder) -> Unit {
    override fun invoke(builder: AdTargetBuilder) {
        builder.displayStyle(DisplayStyle.search_result)
    }
}
