/*
 * Posts the room's goods changes through the goods API and passes the API's success flag to the
 * callback unchanged.
 */
package lib.core.live.goods.remote

import live.goods.api.GoodsApiImpl

/** Sends the host's goods changes of a room (a JSON list of OperateGoodsBean); the callback gets false when the request fails. */
class GoodsSubmitter(private val api: GoodsApiImpl = GoodsApiImpl()) {
    fun submit(roomId: Long, operateGoodsJson: String, callback: (Boolean) -> Unit) {
        api.postGoodsBeanList(roomId, operateGoodsJson) { ok ->
            callback(ok)
        }
    }
}
