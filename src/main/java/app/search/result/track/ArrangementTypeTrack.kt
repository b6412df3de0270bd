/*
 * Sets a common-event builder's arrangement type from the goods item's layout flag, at the moment
 * the class is invoked on the builder.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.ArrangementType
import app.track.event.model.CommonEventBuilder

class ArrangementTypeTrack(private val goods: GoodsItem) : (CommonEventBuilder) -> Unit {

    private fun CommonEventBuilder.applyArrangementType() {
        // A true single-arrangement flag maps to single column, and a false one maps to double
        // column.
        arrangementType(
            if (goods.isGoodsIsSingleArrangement) ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL
            else ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL
        )
    }

    override fun invoke(builder: CommonEventBuilder) {
        builder.applyArrangementType()
    }
}
