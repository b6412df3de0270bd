/*
 * Copies a search keyword's tag and name into a goods-click target, reading both each time it
 * runs.
 */
package search.result.convert

import lanbevio.search.model.SearchKeyword
import app.track.event.model.GoodsClickTarget

class TagNameTracker(private val keyword: SearchKeyword) : (GoodsClickTarget) -> Unit {
    override fun invoke(builder: GoodsClickTarget) {
        builder.setTag(keyword.tag)
        builder.setName(keyword.name)
    }
}
