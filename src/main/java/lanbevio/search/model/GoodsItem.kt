/*
 * Describes one search result entry as Gson reads it from JSON: product text and links, stock
 * state, price and tag lists, video, image and vendor details, plus ad data when source marks it
 * as an ad. Field defaults apply when a key is absent. Aspect ratios are computed on each read
 * from a height and width pair, and the type checks compare type against the companion constants.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.lanbevio.entities.GoodsPriceInfo
import com.lorvodex.lanbevio.entities.ImageInfo
import com.lorvodex.entities.PromotionTagsBean
import com.lorvodex.entities.UserLiveState
import com.lorvodex.entities.VideoInfo
import com.lorvodex.entities.ad.AdsInfo

import java.util.ArrayList

class GoodsItem {
    /**
     * The STATUS values are the ones stockStatus holds, and its default 0 matches none of them;
     * the SOURCE values are the ones source holds.
     */
    companion object {
        //商品上架
        const val STATUS_ON_SALE = 1
        //商品已售罄
        const val STATUS_SOLD_OUT = 2
        //商品预览
        const val STATUS_PREVIEW = 3
        //商品下架
        const val STATUS_OFF_SELL = 4

        const val TYPE_GOODS = "goods"
        const val TYPE_BANNER = "banner"

        //正常商品
        const val SOURCE_SEARCH = 1
        //广告商品
        const val SOURCE_ADS = 2
    }

    //SOURCE_SEARCH or SOURCE_ADS
    @SerializedName("source")
    var source: Int = SOURCE_SEARCH

    //广告信息
    @SerializedName("ads_info")
    var adsInfo: AdsInfo = AdsInfo()

    /**
     * Filled from either the cursor_score key or the cursor key.
     */
    @SerializedName("cursor_score", alternate = ["cursor"])
    var cursorScore: String = ""

    @SerializedName("seller_id")
    var sellerId: String = ""

    var title: String = ""
    var link: String = ""
    var image: String = ""
    var id: String = ""
    var desc: String = ""

    /**
     * Kept apart from width, height and imageInfo; neither derived ratio reads them.
     */
    var imageHeight = -1
    var imageWidth = -1

    // 1: 上架
    // 2: 售罄
    // 3: 预览
    // 4: 下架
    @SerializedName("stock_status")
    var stockStatus: Int = 0

    //价格信息
    @SerializedName("item_price")
    var priceBeanList: ArrayList<GoodsPriceInfo> = ArrayList()

    //标签信息
    @SerializedName("tags")
    var tagsBeanList: ArrayList<PromotionTagsBean> = ArrayList()

    //视频信息
    @SerializedName("video_info")
    var videoInfo: VideoInfo? = null

    //图片信息
    @SerializedName("image_info")
    var imageInfo: ImageInfo = ImageInfo(0, 0, "")

    @SerializedName("has_video")
    var hasVideo: Boolean = false

    @SerializedName("fav_info")
    var favInfo: FavInfo = FavInfo()

    @SerializedName("vendor_info")
    var vendorInfo: VendorInfo = VendorInfo()

    //长宽
    var width = 0
    var height = 0

    @SerializedName("track_id")
    var trackId: String = ""

    //是否为推荐商品
    var isRecommendGoods: Boolean = false

    //是否为单列排版
    var isGoodsIsSingleArrangement = false
    //正常商品的数据类型
    val type: String = TYPE_GOODS

    var live: UserLiveState? = null
    var isFirstItem: Boolean = false
    var newIndex: Int = 0

    /**
     * Height over width as a float: 300 tall and 200 wide gives 1.5, while the default imageInfo
     * has both at 0, giving NaN.
     */
    val imageInfoAspectRatio: Float
        get() = imageInfo.height * 1.0f / imageInfo.width

    val imageAspectRatio: Float
        get() = height * 1.0f / width

    /**
     * Compares against the literal 2, the value of SOURCE_ADS.
     */
    fun isAds(): Boolean {
        return source == 2
    }

    /**
     * Trims type first; with its default value isGoods is true and this is false.
     */
    fun isBanner(): Boolean {
        return (type.trim()) == (TYPE_BANNER)
    }

    fun isGoods(): Boolean {
        return (type.trim()) == (TYPE_GOODS)
    }

    class VendorInfo(
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("link")
        var link: String = "",
        @SerializedName("name")
        var name: String = ""
    )

    class FavInfo(
        @SerializedName("fav_count")
        val favCount: String = "",
        @SerializedName("show_fav")
        val showFav: Boolean = false
    )

}
