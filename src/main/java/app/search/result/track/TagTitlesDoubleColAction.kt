/*
 * Sets the click target's tag titles from the ad's tags and always sets the arrangement to double
 * column; the ad's tags are its only input.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import app.track.event.model.ArrangementType
import app.track.event.model.GoodsClickTarget

class TagTitlesDoubleColAction(private val info: AdInfo) : (GoodsClickTarget) -> Unit {
    override operator fun invoke(builder: GoodsClickTarget) {
        addTagsDoubleCol(builder)
    }

    private fun addTagsDoubleCol(builder: GoodsClickTarget) {
        // One title is added per tag in iteration order, so zero tags send an empty list.
        val titles = mutableListOf<String>()
        for (i in info.tags) {
            titles.add(i.title)
        }
        builder.tagTitles(titles)
        builder.arrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL)
    }

}
