package ad.goods.card

import app.ad.bean.IconBean
import app.ad.bean.TagBean

/**
 * What a goods ad card shows (GoodsAdPresenter.bind): prices are pre-sale/origin, sale and
 * member price; showTag shows the ad label.
 */
data class GoodsCardData(
        val title: String,
        val desc: String?,
        val coverImage: IconBean,
        val originalCover: IconBean?,
        val prePrice: String?,
        val price: String?,
        val afterPrice: String?,
        val seedInfo: String?,
        val vendorName: String?,
        val vendorLabel: IconBean?,
        val tags: List<TagBean>,
        val hasVideo: Boolean,
        val adsId: String?,
        val trackId: String?,
        val showTag: Boolean)
