package lanbevio.store.result.goods

/** What a goods card's image view shows: the image, its height, the want-buy bar, the gif icon and the stock cover. */
data class GoodsImageInfo(
    val imageUrl: String?,
    val imageHeight: Int,
    val isShowWantBuy: Boolean,
    val wantBuyCount: String?,
    val isGif: Boolean,
    val cover: Int
)
