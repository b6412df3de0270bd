package com.lorvodex.alpha.im.msg.bean.common

import com.google.gson.annotations.SerializedName

/**
 * A gift as live room messages and the gift panel carry it: which gift, its price in coins, how
 * many are sent, and its combo settings (combo 1 allows combos; past comboUpgradeCount the bigger
 * animation plays).
 */
open class MsgGiftInfo(
    @SerializedName("gift_id") var giftId: Long = 0L,
    @SerializedName("gift_name") var giftName: String = "",
    @SerializedName("gift_icon") var giftIcon: String = "",
    @SerializedName("gift_price") var giftPrice: Int = 0,
    @SerializedName("gift_count") var giftCount: Int = 1,
    var combo: Int = 0,
    @SerializedName("combo_id") var comboId: String? = null,
    @SerializedName("combo_upgrade_count") var comboUpgradeCount: Int = 0,
    @SerializedName("anim_gift") var isAnimGift: Boolean = false
) {
    /** The line a dock shows instead of "sent <gift name>", if the gift has one. */
    @SerializedName("remark") var remark: String? = null

    /** The same gift sent count times (one combo step). */
    fun copyChangeCount(count: Int): MsgGiftInfo =
        MsgGiftInfo(giftId, giftName, giftIcon, giftPrice, count, combo, comboId, comboUpgradeCount, isAnimGift)
            .also { it.remark = remark }
}
