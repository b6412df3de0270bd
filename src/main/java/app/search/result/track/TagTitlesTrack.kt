/*
 * Sets a common-event builder's names to the ad's tag titles, in tag order. It always fixes the
 * arrangement to double column.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ArrangementType
import app.track.event.model.CommonEventBuilder

class TagTitlesTrack(private val adInfo: AdInfo) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyTagTitles() {
        // An empty tag list gives an empty names list.
        names(ArrayList<String>().apply { adInfo.tags.forEach { add(it.title) } })
        arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyTagTitles()
    }
}
