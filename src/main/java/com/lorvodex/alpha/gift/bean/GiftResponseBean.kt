package com.lorvodex.alpha.gift.bean

import com.google.gson.annotations.SerializedName

/** The gift panel of a room: its gifts, the fans' gifts, red packets and the user's bag. */
data class GiftResponseBean(
    @SerializedName("gifts") val normalGifts: List<GiftEntityBean>? = null,
    @SerializedName("fans_gifts") val fansGifts: List<GiftEntityBean>? = null,
    @SerializedName("red_packets") val redPackets: List<RedPacketGiftEntityBean>? = null,
    @SerializedName("red_packet_info") val redPacketInfo: String? = null,
    @SerializedName("bag") val bag: BagGiftListBean? = null
)
