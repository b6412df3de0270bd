package com.lorvodex.alpha.goods.cache

import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo

/** The goods cards the room showed, by goods id; cleared when the room closes. */
object GoodsCardCache {
    private val cards = LinkedHashMap<String, MsgGoodsCardInfo>()

    @JvmStatic
    fun put(card: MsgGoodsCardInfo) {
        val id = card.goodsId ?: return
        cards[id] = card
    }

    @JvmStatic
    fun get(goodsId: String): MsgGoodsCardInfo? = cards[goodsId]

    @JvmStatic
    fun clear() = cards.clear()
}
