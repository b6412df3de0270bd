/*
 * Copies the goods item's id into an ItemIdBuilder's id field; it runs unconditionally and sets
 * nothing else.
 */
package app.search.result.track

import lanbevio.search.model.GoodsItem
import app.track.event.model.ItemIdBuilder

internal class ItemIdTrackAction(private val goods: GoodsItem) : (ItemIdBuilder) -> Unit {
    override operator fun invoke(builder: ItemIdBuilder) {
        addItemId(builder)
    }

    private fun addItemId(builder: ItemIdBuilder) {
        builder.id(goods.id)
    }

}
