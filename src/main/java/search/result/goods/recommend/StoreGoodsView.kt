/*
 * Draws one goods card in store search results and reports impressions and clicks for it.
 * GoodsAdFactory creates the card view and its presenter. bindData sets the top margin, stores the
 * item and its position, then turns the item into GoodsCardData for the presenter. The anonymous
 * icon bridge reads the stored item for the status icon and sends card callbacks to
 * openGoodsDetail and openVendorLink, which open pages and call trackEvent. trackEvent reports a
 * 1-based position, which is the bind position minus the header count from the presenter's search
 * status.
 */
package search.result.goods.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.entities.PromotionTagsBean
import com.lorvodex.xhstheme.R as ThemeR
import ad.goods.card.GoodsAdFactory
import ad.goods.card.GoodsAdPresenter
import ad.goods.card.GoodsCardData
import ad.goods.card.GoodsIconBridge
import ad.goods.card.GoodsIconType
import ad.goods.card.GoodsNoopLongClick
import ad.goods.card.GoodsView
import ad.monitor.AdReporter.Companion as AdReporter
import ad.splash.util.AdPreviewHelper
import lanbevio.search.core.GoodsClickTracker
import lanbevio.search.model.GoodsItem
import app.ad.bean.IconBean
import app.ad.bean.TagBean
import app.base.widgets.adapter.ExposureListener
import app.share.theme.color.ColorUtils
import common.utils.UrlParamUtils
import search.brandzone.track.TrackBuilder
import search.helpers.GoodsTrackHelper
import search.helpers.SearchUtils
import search.impression2.ImpressionInfo
import search.impression2.ImpressionProvider
import search.model.GoodsChannelHelper
import search.result.GoodsPositionInfo as SearchInfo
import app.share.theme.color.ColorUtils as ThemeDrawableUtils
import app.track.event.model.ActionType
import app.track.event.model.AdsType
import app.track.event.model.ArrangementType
import app.track.event.model.DisplayStyle
import app.track.event.model.TargetType

@SuppressLint("ViewConstructor")
class StoreGoodsView @JvmOverloads constructor(
        context: Context,
        private val goodsPresenter: SearchBasePresenter,
        private val singleColumn: Boolean = false
) : FrameLayout(context), ExposureListener<GoodsItem>, ImpressionProvider {

    /**
     * This is set only in bindData. The bridge callbacks, trackEvent and getImpressionInfo all
     * read it, so each of them needs a bind to have run first, or the lateinit access throws.
     */
    lateinit var mData: GoodsItem
    
    private val adHolder: GoodsView = 
        GoodsAdFactory.INSTANCE.createView(context, singleColumn)

    private val tagComparator = PromotionTagComparator

    private val adBinder: GoodsAdPresenter = 
        GoodsAdFactory.INSTANCE.createPresenter(adHolder, object : GoodsIconBridge {

            // Maps each icon kind the card asks for to a drawable. GOODS_STATUS depends on the
            // stock status of the item bound right now. VENDOR_ARROW is tinted with separate day
            // and night gray colors.
            override fun createDrawable(resource: GoodsIconType): Drawable? {
                return when(resource) {
                    GoodsIconType.SEED_ICON ->
                        ThemeDrawableUtils.getDrawable(R.drawable.lanbevio_icon_result_goods_want_buy)
                    GoodsIconType.GOODS_STATUS ->
                        getStatusIcon(context, mData.stockStatus)
                    GoodsIconType.VENDOR_ARROW ->
                        ThemeDrawableUtils.getTintedDrawable(
                                ThemeR.drawable.arrow_right_right_m,
                                ThemeR.color.xhsTheme_colorGrayLevel3, 
                                ThemeR.color.xhsTheme_colorGrayLevel3_night)
                    GoodsIconType.MEMBER_ICON ->
                        ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_little_red_card)
                    GoodsIconType.VIDEO_ICON ->
                        ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_goods_gif)
                }
            }

            // Runs openGoodsDetail, which tracks a click and opens the goods page, then returns
            // true.
            override fun isLoaded(): Boolean {
                openGoodsDetail()
                return true
            }

            override fun isExposed(): Boolean {
                openVendorLink()
                return true
            }

            // Returns true only for goods whose id openGoodsDetail has already recorded in
            // GoodsTrackHelper.
            override fun isClickable(): Boolean =
                 GoodsTrackHelper.INSTANCE.containsGoodsId(mData.id)
        }, GoodsNoopLongClick.INSTANCE)

    /**
     * Holds the raw adapter position from the last bind. getGoodsPosition subtracts the header
     * count from it.
     */
    private var goodsPosition = 0

    init {
        addView(adHolder.getAdView(), 
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getLayoutResId(): Int = 0

    override fun initViews(view: View) {

    }

    /**
     * Example: a bind position of 5 with goodsItemStartPos 2 gives 3. With no status info the
     * header count is 0, so the raw position comes back unchanged.
     */
    private fun getGoodsPosition():Int {
        val statusInfo = goodsPresenter.getStatus(SearchInfo::class)
        val headerCount = statusInfo?.goodsItemStartPos ?: 0
        return goodsPosition - headerCount
    }

    /**
     * Status values 2, 3 and 4 each get their own small badge; any other value returns null.
     */
    fun getStatusIcon(context: Context, status: Int): Drawable? {
        return when (status) {
            2 -> ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_soldout_small)
            3 -> ColorUtils.getDrawable(context, ThemeR.drawable.xhs_theme_icon_goods_coming_small)
            4 -> ColorUtils.getDrawable(context, ThemeR.drawable.xhs_theme_icon_goods_offsell_small)
            else -> null
        }
    }

    fun buildCardData(goodsItem: GoodsItem): GoodsCardData {
        // Price types not listed below are ignored. If a type appears twice, the later entry wins.
        // A type that never appears stays null.
        var originPrice: String? = null
        var salePrice: String? = null
        var memberPrice: String? = null
        for (priceBean in goodsItem.priceBeanList) {
            when (priceBean.type) {
                "origin_price" -> originPrice = priceBean.price
                "sale_price" -> salePrice = priceBean.price
                "member_price" -> memberPrice = priceBean.price
            }
        }
        val goodsCover = IconBean(goodsItem.image, goodsItem.width, goodsItem.height)

        // A GIF cover exists only when videoInfo is present, hasVideo is true and the GIF URL is
        // non-empty; in every other case it is null.
        val gifCover = goodsItem.videoInfo?.let {
            val gifUrl = if (goodsItem.hasVideo) it.gifUrl else null
            if (gifUrl.isNullOrEmpty()) {
                null
            } else {
                IconBean(gifUrl, it.width, it.height)
            }
        }

        var favCount: String? = null
        // The count label is set only when favorites are shown and the formatted count is
        // non-empty. The formatted count is put into the string resource with format.
        if (goodsItem.favInfo.showFav) {
            val formatCount = SearchUtils.formatCountString(goodsItem.favInfo.favCount)
            if (formatCount.isNotEmpty()) {
                favCount = resources.getString(R.string.lanbevio_result_goods_text).format(formatCount)
            }
        }


        val tags = ArrayList<TagBean>()
        if (goodsItem.tagsBeanList.isNotEmpty()) {
            // 排序
            goodsItem.tagsBeanList.sortWith(tagComparator)

            for (item in goodsItem.tagsBeanList) {
                // Tags with null or empty names are dropped after sorting, and the rest keep their
                // sorted order.
                if (!item.name.isNullOrEmpty()) {
                    tags.add(TagBean(item.type, item.name))
                }
            }
        }
        val iconImageInfo = IconBean(goodsItem.vendorInfo.icon, 0, 0)

        return GoodsCardData(
                goodsItem.title,
                goodsItem.desc,
                goodsCover,
                gifCover,
                originPrice,
                salePrice,
                memberPrice,
                favCount,
                goodsItem.vendorInfo.name,
                iconImageInfo,
                tags,
                goodsItem.hasVideo,
                goodsItem.adsInfo.id,
                goodsItem.adsInfo.trackId,
                goodsItem.adsInfo.showTag)
    }

    /**
     * Builds one tracking event for the goods card, or for its vendor when isMallVendor is true.
     * When impression is true the action is impression; otherwise it is click.
     */
    fun trackEvent(impression: Boolean, isMallVendor: Boolean = false) {
        val position = getGoodsPosition()
        val actionType = if (impression) ActionType.impression else ActionType.click

        val displayStyle = if (mData.isRecommendGoods) {
            DisplayStyle.search_result_recommend
        } else {
            DisplayStyle.search_result
        }

        TrackBuilder().apply {
            withTarget {
                setTargetType(if (isMallVendor) TargetType.mall_vendor else TargetType.mall_goods)
                setDisplayStyle(if (isMallVendor) DisplayStyle.target_in_goods_card else displayStyle)
                setAction(actionType)
            }
            withPosition {
                // The first goods item after the headers is reported as 1.
                setPosition(position + 1)
            }
            withUser {
                if (isMallVendor) {
                    setUserId(mData.sellerId)
                }
            }
            trackGoods(mData)
            withArrangement {
                val type = if (singleColumn) {
                    ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL
                } else {
                    ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL
                }
                setArrangement(type)
            }
            withAds {
                setAdsId(mData.adsInfo.id)
                setTrackId(mData.adsInfo.trackId)
                setAdsType(AdsType.ADS_TYPE_GOODS)
            }
            trackSearchId(goodsPresenter.globalSearchParams.currentSearchId)
            trackSearchWords(goodsPresenter)
            flush()
        }

        // Ad reporting happens only when the ads info is tracking. Impressions always use the
        // goods source, while clicks use the vendor source for vendor events.
        if (mData.adsInfo.isTracking) {
            if (impression) {
                AdReporter.reportImpression(mData.adsInfo.id, "store_search_goods", ArrayList())
            } else {
                AdReporter.reportClick(mData.adsInfo.id, if (isMallVendor) "store_search_vendor" else "store_search_goods", ArrayList())
            }
        }
    }

    /**
     * The top margin is 3dp only when status info exists, position equals goodsItemStartPos and
     * the arrangement is single. In every other case it is 0, which clears any margin left on a
     * recycled view.
     */
    fun updateTopMargin(position: Int) {
        val statusInfo = goodsPresenter.getStatus(SearchInfo::class)

        var topMargin = 0
        if (position == (statusInfo?.goodsItemStartPos ?: 0) && statusInfo?.goodsIsSingleArrangement == true) {
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
                Resources.getSystem().displayMetrics).toInt()
        }
        val params = layoutParams
        // The margin is applied only when the view already carries staggered grid layout params.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.topMargin = topMargin
        }
    }

    override fun bindData(item: GoodsItem?, position: Int) {
        if (item == null) return

        updateTopMargin(position)

        // mData is assigned before adBinder.bind, so that any bridge call made while binding reads
        // this item and not the previously bound one.
        mData = item
        goodsPosition = position
        adBinder.bind(buildCardData(item));
    }

    override fun reportImpression() {
        trackEvent(true)
    }

    fun openGoodsDetail() {
        // The click is tracked before navigation. The id is recorded afterwards, so isClickable
        // returns true for these goods from then on.
        trackEvent(false)
        val searchGoodsBi = goodsPresenter.globalSearchParams.goodsBi
        val statusInfo = goodsPresenter.getStatus(SearchInfo::class)
        // Without search status, an empty search id is passed on.
        val searchId = if (statusInfo != null) goodsPresenter.globalSearchParams.currentSearchId else ""
        GoodsClickTracker.openGoods(context, mData, searchGoodsBi, searchId)
        GoodsTrackHelper.INSTANCE.addGoodsId(mData.id)
    }

    fun openVendorLink() {
        // Single-column cards add a channel parameter to the vendor link and fall back to an empty
        // link if appendParam returns null. In both cases the ads track id is appended before the
        // link opens.
        val vendorLink = if (singleColumn) {
            UrlParamUtils.appendParam(mData.vendorInfo.link, "xhs_g_s", GoodsChannelHelper.INSTANCE.getChannel(goodsPresenter.globalSearchParams.goodsBi, "0100"))
                    ?: ""
        } else {
            mData.vendorInfo.link
        }
        GoodsClickTracker.openLink(context, AdPreviewHelper.appendTrackId(vendorLink, mData.adsInfo.trackId))
        // The vendor click is tracked after the link has been opened.
        trackEvent(false, true)
    }


    /**
     * Needs a prior bind; the impression is identified by the goods id under the goods type.
     */
    override fun getImpressionInfo(): ImpressionInfo {
        return ImpressionInfo(mData.id, "goods")
    }

    /**
     * Orders promotion tags by their index field, smallest first.
     */
    object PromotionTagComparator : Comparator<PromotionTagsBean> {
        override fun compare(lhs: PromotionTagsBean, rhs: PromotionTagsBean): Int {
            return lhs.index - rhs.index
        }
    }
}
