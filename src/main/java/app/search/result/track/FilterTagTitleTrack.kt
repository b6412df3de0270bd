/*
 * Sets a common-event builder's names to a one-element list that holds the filter tag group's
 * title, applied when the class is invoked on the builder.
 */
package app.search.result.track

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup
import app.track.event.model.CommonEventBuilder

class FilterTagTitleTrack(private val group: ResultGoodsFilterTagGroup) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyFilterTagTitle() {
        names(arrayListOf(group.title))
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyFilterTagTitle()
    }
}
