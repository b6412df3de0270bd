/*
 * A Gson bean whose parameters all have defaults, so Kotlin also gives it a no-argument
 * constructor and keys absent from the JSON keep those defaults. The var fields (subtitle, price,
 * explaining and chosen flags, fetch time) can be changed after parsing, and as a data class its
 * equality compares them too. fetchGoodsTime is transient, so Gson neither reads nor writes it,
 * and it stays 0 until the client sets it. contractId returns itemId, and isEndTimeNull treats a
 * missing snapshot and an end time of 0 alike.
 */
package com.lorvodex.alpha.bean

import com.google.gson.annotations.SerializedName

/**
 * A goods item of a live room: its card, prices and coupons, and how the room shows it.
 */
data class GoodsBean(
    @SerializedName("contract_id") val itemId: String = "",
    @SerializedName("title") val title: String? = null,
    /** The host's line under the title, shown once reviewed (isExamine != 0). */
    @SerializedName("sub_title") var subTitle: SubTitleBean? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("price_desc") val priceDesc: String? = null,
    @SerializedName("final_price_desc") val finalPriceDesc: String? = null,
    @SerializedName("button_desc") val buttonDesc: String? = null,
    @SerializedName("price") var displayPrice: Float? = null,
    @SerializedName("price_list") val priceList: List<GoodsItemPrice>? = null,
    @SerializedName("coupon") val coupon: List<GoodsCouponBean>? = null,
    @SerializedName("snapshot") val snapshot: GoodsSnapShotBean? = null,
    @SerializedName("spec_desc") val specDesc: String? = null,
    @SerializedName("total_rate") val totalRate: Float = 0f,
    @SerializedName("sold") val salesNum: Long? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("source") val source: Int = 0,
    @SerializedName("seller_role") val sellerRole: Int = 0,
    @SerializedName("link") val link: String? = null,
    @SerializedName("link_suffix") val linkSuffix: String? = null,
    @SerializedName("contract_trace_id") val contractTraceId: String? = null,
    @SerializedName("coupon_track_id") val couponTrackId: String? = null,
    @SerializedName("is_explaining") var isExplaining: Boolean = false,
    @SerializedName("has_playback") val hasPlayBack: Boolean = false,
    @SerializedName("is_recording") val isRecording: Boolean = false,
    @SerializedName("is_choose") var isChoose: Int = 0,
    /** The recording of the host explaining it, for playback. */
    @SerializedName("playback_url") val playBackUrl: String? = null,
    /** When the explanation starts in the recording, and how long it runs, in seconds. */
    @SerializedName("playback_start") val playBackStart: Int = 0,
    @SerializedName("playback_duration") val playBackDuration: Int = 0,
    /** When the list holding it was fetched (set by the client). */
    @Transient var fetchGoodsTime: Long = 0L
) {
    /** The contract the goods is sold under; its id is the goods' id in the room. */
    val contractId: String
        get() = itemId

    // Reads the var isExplaining, so it follows any change made after parsing.
    fun isExplain(): Boolean = isExplaining

    /** A snapshot without an end time is a sale that never ends. */
    fun isEndTimeNull(): Boolean = snapshot == null || snapshot.endTime == 0L

    // True only when the parsed source equals the constant in GoodsBeanKt exactly.
    fun isTaoBaoSource(): Boolean = source == GoodsBeanKt.TYPE_TAOBAO_SOURCE

    // type, which reads as 0 when missing, decides both this check and isSmallProgramGoods against
    // constants in GoodsBeanKt.
    fun isTelrorioGoods(): Boolean = type == GoodsBeanKt.TYPE_TELRORIO_GOODS

    fun isSmallProgramGoods(): Boolean = type == GoodsBeanKt.TYPE_SMALL_PROGRAM
}
