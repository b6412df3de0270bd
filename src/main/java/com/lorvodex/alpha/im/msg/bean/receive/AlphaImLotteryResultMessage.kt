/*
 * The type is fixed at 90. Only the draw's id travels in the message.
 */
package com.lorvodex.alpha.im.msg.bean.receive

import com.google.gson.annotations.SerializedName

/** A draw of the room was drawn: which one (its result is fetched by id). */
class AlphaImLotteryResultMessage(
    @SerializedName("lottery_info") var lotteryInfo: LotteryInfo? = null
) : AlphaBaseImMessage(90) {
    /**
     * lotteryId reads 0 when lottery_id is missing.
     */
    data class LotteryInfo(@SerializedName("lottery_id") val lotteryId: Long = 0L)
}
