/*
 * Fills a GoodsView from one GoodsCardData on each bind call. The constructor registers the
 * presenter with the view so the view can call back into it. bind then fetches each icon from the
 * optional GoodsIconBridge, loads the cover with a clamped aspect ratio, turns the three prices
 * into a main price, a secondary price and a type, and fills either the vendor label image or the
 * vendor name. The boolean queries pass straight through to the bridge or the view. isBrowsed
 * returns the showTag saved by the last bind, and refresh only runs the longClick callback.
 */
package ad.goods.card

import android.graphics.drawable.Drawable
import utils.net.NetworkUtils
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.ads.R
import com.lorvodex.advert.search.goods.NoteGoodsAdView

/**
 * drawableProvider may be null; then every drawable is null and the state queries return false.
 */
class GoodsAdPresenterImpl(private val mView: GoodsView, private val drawableProvider: GoodsIconBridge?, private val longClick: () -> Unit) : GoodsAdPresenter {
    /**
     * Holds bean.showTag from the last bind, and stays false until bind is first called.
     */
    private var isVideo:Boolean = false
    init {
        mView.setPresenter(this)
    }

    override fun getIconDrawable(resource: GoodsIconType): Drawable? {
        return drawableProvider?.createDrawable(resource)
    }

    override fun bind(bean: GoodsCardData) {
        isVideo = bean.showTag

        // The status drawable is requested on every bind and handed to each cover load, including
        // the fallback load.
        val statusDrawable = drawableProvider?.createDrawable(GoodsIconType.GOODS_STATUS)
        // The video icon is only requested when the bean has a video.
        val videoIconDrawable = if(bean.hasVideo) drawableProvider?.createDrawable(GoodsIconType.VIDEO_ICON) else null

        loadCover(bean, statusDrawable, videoIconDrawable)

        val seedDrawable = drawableProvider?.createDrawable(GoodsIconType.SEED_ICON)
        mView.setSeedingText(bean.seedInfo,seedDrawable)

        mView.setGoodsTags(bean.tags)

        // Each price is formatted on its own first, so setPriceText sees null for a missing price
        // and a fully formatted string otherwise.
        val prePrice = formatPrice(bean.prePrice)
        val price = formatPrice(bean.price)
        val afterPrice = formatPrice(bean.afterPrice)
        val memberDrawable = drawableProvider?.createDrawable(GoodsIconType.MEMBER_ICON)
        setPriceText(prePrice, price, afterPrice, memberDrawable)
        mView.setTitleAndDesc(bean.title, bean.desc)
        // NoteGoodsAdView shows a vendor label image instead of the vendor name, and the other
        // field is cleared.
        if (isGoodsAdView()){
            val vendorLabel = bean.vendorLabel
            mView.setVendorBrandImage(vendorLabel?.url)
            mView.setVendorName(null, null)
        }else{
            val vendorName = bean.vendorName
            val vendorArrowDrawable = drawableProvider?.createDrawable(GoodsIconType.VENDOR_ARROW)
            mView.setVendorName(vendorName, vendorArrowDrawable)
            mView.setVendorBrandImage(null)
        }
    }

    override fun isVideoPlaying(): Boolean {
        return drawableProvider?.isLoaded()?:false
    }

    override fun isExpanded(): Boolean {
        return drawableProvider?.isExposed()?:false
    }

    override fun isAttached(): Boolean {
        return drawableProvider?.isClickable()?:false
    }

    override fun isSelected(): Boolean {
        return !mView.isCoverOverlaid
    }
    override fun isBrowsed(): Boolean {
        return isVideo
    }

    override fun refresh() {
        longClick.invoke()
    }

    private fun loadCover(bean: GoodsCardData, status: Drawable?, videoIcon: Drawable?) {
        val coverImage = bean.coverImage
        // The ratio is width over height, with a floor of 0.75; a zero height also gives 0.75. For
        // example, 600x1000 gives 0.6, which is raised to 0.75.
        var ratio = 0.75f
        if (coverImage.height != 0) {
            ratio = coverImage.width.toFloat() / coverImage.height
        }
        if (ratio < 0.75f) {
            ratio = 0.75f
        }
        var coverUrl = ""
        // On Wi-Fi the original cover is tried first; if it fails, the regular cover is shown
        // with the flag false.
        if (NetworkUtils.isWifi()) {
            coverUrl = bean.originalCover?.url ?: ""
            if (coverUrl.isNotEmpty()) {
                // The listener captures these copies, so the fallback uses the URL and ratio that
                // were current when the load started. The fallback call passes a null listener, so
                // a failed fallback is not retried.
                val finalCoverUrl = bean.coverImage.url
                val finalRatio = ratio
                mView.setCoverImage(coverUrl, true, ratio, status, videoIcon, object : BaseControllerListener<ImageInfo?>() {
                    override fun onFailure(id: String, throwable: Throwable) {
                        super.onFailure(id, throwable)
                        mView.setCoverImage(finalCoverUrl, false, finalRatio, status, videoIcon, null)
                    }
                })
                // Returning here keeps the regular cover from also being loaded.
                return
            }
        }
        // Without Wi-Fi or an original cover URL, the regular cover image is used.
        mView.setCoverImage(bean.coverImage.url, false, ratio, status, videoIcon, null)
    }

    /**
     * Trims the number first, then puts it into the ads_goods_price string resource. For example,
     * "12.50" is trimmed to "12.5" before formatting.
     */
    private fun formatPrice(value: String?): String? {
        // A null or empty price becomes null rather than a formatted empty price.
        return if (value.isNullOrEmpty()) {
            null
        } else String.format(mView.context.resources.getString(R.string.ads_goods_price), trimPrice(value))
    }

    private fun trimPrice(value: String?): String {
        if (value.isNullOrEmpty()) {
            return ""
        }
        //非小数直接返回原数据
        if (!value.contains(".")) {
            return value
        }
        var result: String
        try {
            // Decimals are rounded to two places, then trailing zeros and a bare dot are dropped:
            // "12.50" gives "12.5" and "3.999" gives "4".
            val floatVal = value.toDouble()
            result = String.format("%.2f", floatVal)
            // The format follows the default locale, so a result without a dot is returned as is.
            if (!result.contains(".")) {
                return result
            }
        } catch (e: NumberFormatException) {
            // A value that does not parse is returned unchanged.
            return value
        }
        // This is reached only when result contains a dot, so zeros to the left of the dot stay.
        // For example, "100.00" loses both decimals and then the dot, which gives "100".
        while (result.endsWith("0")) {
            result = result.substring(0, result.length - 1)
        }
        if (result.endsWith(".")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * The main price is price if present, else prePrice, else afterPrice, and there is at most one
     * secondary price. priceType is 0 when afterPrice is the main price and 1 when afterPrice is
     * the secondary price beside price. It is -1 in every other case. For example, price "10" with
     * afterPrice "8" and no prePrice gives main "10", secondary "8" and type 1.
     */
    private fun setPriceText(prePrice: String?, price: String?, afterPrice: String?, memberIcon: Drawable?) {
        var mainPrice: String? = price
        var subPrice: String? = null
        var priceType = -1
        if (price.isNullOrEmpty()) {
            if (prePrice.isNullOrEmpty()) {
                if (!afterPrice.isNullOrEmpty()) {
                    mainPrice = afterPrice
                    priceType = 0
                } else {
                    mainPrice = null
                }
            } else {
                // With no sale price, prePrice becomes the main price and afterPrice is not shown
                // even if present.
                mainPrice = prePrice
            }
        } else if (prePrice.isNullOrEmpty()) {
            if (!afterPrice.isNullOrEmpty()) {
                subPrice = afterPrice
                priceType = 1
            }
        } else {
            // With both price and prePrice present, prePrice is the secondary price and priceType
            // stays -1.
            subPrice = prePrice
        }
        mView.setPriceInfo(mainPrice, subPrice, memberIcon, priceType)
    }

    private fun isGoodsAdView():Boolean{
        // Decided by the view's runtime type, not by anything in the bean.
        return mView is NoteGoodsAdView
    }

}
