/*
 * A search-result cell that shows one goods item in a single column: an image, title and
 * description, price, a video badge, a stock cover and promotion tags. The constructor inflates
 * the layout, initViews sets the click handler and the image size and rounding, and bindData fills
 * the views from a GoodsItem and stores its position. Both tracking paths read that stored item
 * and position. A click sends a click event, hands the item to GoodsClickTracker.openGoods and
 * records its id as visited, which grays the text. reportImpression sends the same event builder
 * an impression instead.
 */
package lanbevio.store.result.goods

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.generic.RoundingParams
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import com.lorvodex.xhstheme.R.color
import lanbevio.search.model.GoodsItem
import lanbevio.search.core.GoodsClickTracker
import search.result.GoodsPositionInfo as SearchInfo
import search.result.GoodsPositionInfo
import search.impression2.ImpressionInfo
import search.impression2.ImpressionProvider
import com.app.alioth.track.GoodsClickEvent
import lib.shared.search.track.TrackBuilder
import search.helpers.GoodsTrackHelper
import search.helpers.ResultViewBinder
import app.share.theme.color.ColorUtils
import app.core.utils.collection.ListUtils
import app.share.image.ImageRequest
import app.share.image.AvatarShape
import app.base.widgets.adapter.ExposureListener
import app.modules.uikit.click.ClickBinder
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.lanbevio_result_goods_vertical_exp_view.view.*
import app.track.event.model.ActionType
import app.track.event.model.ArrangementType as SearchResultArrangementType
import app.track.event.model.DisplayStyle as TargetDisplayType
import app.track.event.model.TargetType

/**
 * The presenter supplies the search status (first goods position and arrangement) and the global
 * search params that spacing and tracking read on each use.
 */
@SuppressLint("ViewConstructor")
class VerticalGoodsView(context: Context, val goodsPresenter: SearchBasePresenter) : RelativeLayout(context), ExposureListener<GoodsItem>, ImpressionProvider {

    open fun getLayoutResId(): Int {
        return R.layout.lanbevio_result_goods_vertical_exp_view
    }

    /**
     * Set only by bindData, so a click or impression before the first bind reads an uninitialized
     * property and throws.
     */
    lateinit var mData: GoodsItem

    /**
     * Adapter position of the last bound item; both tracking indexes are computed from it relative
     * to the first goods position.
     */
    var mPos: Int = 0

    init {
        // Attaching to this view makes the inflated children its own, which the synthetic view
        // properties below depend on.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        background = ColorUtils.getDrawable(context, color.xhsTheme_colorWhite)
    }

    override fun initViews(itemView: View) {

        // The event is sent before trackGoodsClick, which records the id and grays the title and
        // description.
        ClickBinder.click(this, Consumer<Any> {
            trackGoodsEvent(false)
            trackGoodsClick()
        })

        adjustImageSize()

        // Converts 4dp to pixels; at a density of 2.0 this is 8px of corner radius.
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
        val p = RoundingParams.fromCornersRadius(cornerRadius)
        mResultGoodsVerticalIvImage.hierarchy.setRoundingParams(p)

        // Has effect only when the tag container's layout params are LinearLayout or
        // RelativeLayout params, as the extension below checks.
        mResultGoodsVerticalLlGoodsTags.setTopMargin(5f.dp)

        mResultGoodsVerticalPriceView.init()
        mResultGoodsVerticalTvSellerIcon.visibility = View.GONE
    }

    fun adjustImageSize() {
        // Margins, width and height change only if the image's params are
        // FrameLayout.LayoutParams; the frame's height is set to 130dp in every case.
        val imageLayoutParams = mResultGoodsVerticalIvImage.layoutParams
        val layoutParams = mResultGoodsVerticalFlImage.layoutParams
        (imageLayoutParams as? FrameLayout.LayoutParams)?.apply {
            topMargin = 0
            bottomMargin = 0
            width = 130f.dp
            height = 130f.dp
        }
        mResultGoodsVerticalIvImage.layoutParams = imageLayoutParams
        layoutParams.height = 130f.dp
        mResultGoodsVerticalFlImage.layoutParams = layoutParams
    }

    // The first goods item gets a small top margin when goods are shown in a single column.
    fun applyTopSpacing(position: Int) {
        // Defaults to 0 when the presenter has no position status.
        val firstVisible: Int = goodsPresenter.getStatus(SearchInfo::class)?.goodsItemStartPos ?: 0
        val spacing = if (position == firstVisible && goodsPresenter.getStatus(SearchInfo::class)?.goodsIsSingleArrangement == true) {
            3f.dp
        } else {
            0
        }

        (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            topMargin = spacing
        }

    }

    override fun bindData(goods: GoodsItem?, position: Int) {
        // A null item returns early, so the view keeps the previous item's content and position.
        if (null == goods) return
        mData = goods
        mPos = position

        applyTopSpacing(position)

        ResultViewBinder.setTextPair(mResultGoodsVerticalTvDesc, mResultGoodsVerticalTvTitle, mData.desc, mData.title)

        val priceInfo = ResultGoodsParser.getPriceInfo(mData.priceBeanList)
        mResultGoodsVerticalPriceView.bindModel(priceInfo, true)

        mResultGoodsVerticalIvImage.loadImage(ImageRequest(mData.image, 0, 0, AvatarShape.DEFAULT, 0, 0, null, 0, 0f))

        mResultGoodsVerticalIvVideo.visibility = if (mData.hasVideo) View.VISIBLE else View.GONE

        mResultGoodsVerticalIvCover.setCover(mData.stockStatus)

        ResultViewBinder.addPromotionTags(context, mSearchGoodLlTag, mData.tagsBeanList)
        // Tags are hidden for items without them and shown again for items that have them, so a
        // recycled view does not keep an earlier item's visibility.
        if (ListUtils.isEmpty(mData.tagsBeanList)) {
            mResultGoodsVerticalLlGoodsTags.visibility = View.GONE
        } else {
            mResultGoodsVerticalLlGoodsTags.visibility = View.VISIBLE
        }

        // Runs last so that a visited item's gray text overrides the default colors.
        updateTitleColor()
    }

    fun trackGoodsEvent(isImpression: Boolean) {
        val pos = mPos
        val firstVisible: Int = goodsPresenter.getStatus(GoodsPositionInfo::class)?.goodsItemStartPos ?: 0

        val nonScrollEvent = if (isImpression) ActionType.impression else ActionType.click
        val targetPrefix = if (mData.isRecommendGoods) TargetDisplayType.search_result_recommend else TargetDisplayType.search_result

        TrackBuilder().apply {
            setAction {
                type = TargetType.mall_goods
                targetType = targetPrefix
                action = nonScrollEvent
            }
            setResultIndex {
                // One-based index counted from the first goods item: position 7 with start 5 gives
                // 3.
                this.resultIndex = pos - firstVisible + 1
            }
            setGoodsId(mData)
            setArrangementType {
                // Always reported as single column, whatever the presenter's arrangement status
                // says.
                type = SearchResultArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL
            }
            setScrollSearchId(goodsPresenter.globalSearchParams.currentSearchId)
            setScrollUrl(goodsPresenter)
            setInsertInfo {
                insertFrom = goodsPresenter.globalSearchParams.storeId
            }
            track()
        }
    }


    fun trackGoodsClick() {
        val firstVisible: Int = goodsPresenter.getStatus(GoodsPositionInfo::class)?.goodsItemStartPos ?: 0
        val type = if (mData.isRecommendGoods) "RecommendGoods" else "Goods"
        val target = "SingleArrangementEnterGoodsDetailPage_$type"
        val goodsClickEvent = GoodsClickEvent(this, "进入商品详情页", targetName = target, goodsBi = type, goodsId = mData.id)
        val map = goodsClickEvent.buildParams()
        map["goodsId"] = mData.id
        map["index"] = mPos - firstVisible
        GoodsClickTracker.openGoods(context, mData, goodsPresenter.globalSearchParams.goodsBi, goodsPresenter.globalSearchParams.currentSearchId)
        // Recording the id lets updateTitleColor gray this item again when it is bound later.
        GoodsTrackHelper.INSTANCE.addGoodsId(mData.id)
        GoodsTrackHelper.INSTANCE.setGrayTextColor(mResultGoodsVerticalTvTitle, mResultGoodsVerticalTvDesc)
    }

    fun updateTitleColor() {
        // The else branch restores the default colors, because a recycled view may still show an
        // earlier item's gray text.
        if (GoodsTrackHelper.INSTANCE.containsGoodsId(mData.id)) {
            GoodsTrackHelper.INSTANCE.setGrayTextColor(mResultGoodsVerticalTvTitle, mResultGoodsVerticalTvDesc)
        } else {
            mResultGoodsVerticalTvDesc.setTextColor(ColorUtils.getColor(context, color.xhsTheme_colorGrayLevel2))
            mResultGoodsVerticalTvTitle.setTextColor(ColorUtils.getColor(context, color.xhsTheme_colorGrayLevel1))
        }
    }

    /**
     * Keyed by the goods id with the type "goods".
     */
    override fun getImpressionInfo(): ImpressionInfo = ImpressionInfo(mData.id, "goods")

    override fun reportImpression() {
        trackGoodsEvent(true)
    }

    /**
     * Declared inside the class, so this extension is usable only here; other ViewGroup types are
     * left unchanged.
     */
    fun ViewGroup.setTopMargin(topMargin: Int) {
        var layoutParams: ViewGroup.LayoutParams? = null
        if (this is LinearLayout) {
            layoutParams = this.layoutParams as? LinearLayout.LayoutParams
        } else if (this is RelativeLayout) {
            layoutParams = this.layoutParams as? RelativeLayout.LayoutParams
        }
        if (layoutParams != null) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            // Assigning the params back makes the view pick up the new margin.
            this.layoutParams = layoutParams
        }
    }

}

// Converts a dp value to whole pixels using the system display metrics.
private inline val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
