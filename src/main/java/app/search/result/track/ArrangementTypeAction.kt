/*
 * Sets the click target's arrangement type from the goods item's single-arrangement flag, choosing
 * either the single-column or the double-column value.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.ArrangementType
import app.track.event.model.GoodsClickTarget

internal class ArrangementTypeAction(private val goods: GoodsItem) : (GoodsClickTarget) -> Unit {
    override operator fun invoke(builder: GoodsClickTarget) {
        applyArrangement(builder)
    }

    private fun applyArrangement(builder: GoodsClickTarget) {
        // The test is negated: a false flag gives DOUBLE_COL and a true flag gives SINGLE_COL, and
        // the setter is called in both cases.
        builder.arrangementType(
                if (!goods.isGoodsIsSingleArrangement)
                    ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL
                else
                    ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL
        )
    }

}
