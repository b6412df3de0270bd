/*
 * Writes a fixed id and type string, given at construction, into a GoodsClickTarget each time it
 * is invoked.
 */
package search.result.convert

import app.track.event.model.GoodsClickTarget

class IdAndTypeLambda(private val id: String, private val type: String) :
    Function1<GoodsClickTarget, Unit> {
    override fun invoke(builder: GoodsClickTarget) {
        fillIdAndType(builder)
    }

    fun fillIdAndType(builder: GoodsClickTarget) {
        builder.setId(id)
        builder.setType(type)
    }

}
