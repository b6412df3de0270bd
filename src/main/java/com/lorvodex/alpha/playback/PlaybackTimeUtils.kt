package com.lorvodex.alpha.playback

import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo

/** Where a goods' explanation lies in the room's recording. */
object PlaybackTimeUtils {
    /** The goods card to show over the playback, the second the explanation starts at and how long it runs. */
    fun getPlaybackInfo(goods: GoodsBean): Triple<MsgGoodsCardInfo, Int, Int> =
            Triple(MsgGoodsCardInfo(goods.itemId, goods.itemId, goods.itemId), goods.playBackStart, goods.playBackDuration)
}
