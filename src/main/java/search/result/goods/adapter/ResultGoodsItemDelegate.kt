/*
 * Binds a goods search-result card showing the product image, price, promotion tags, title,
 * description, vendor brand and a live badge, and forwards taps to a GoodsItemListener. A full
 * bind runs bindItemContent and then bindClickListeners. bindItemContent first writes the image
 * size into the GoodsItem, then fills the views and sets the text colors. A partial bind carrying
 * READED_STATUS only turns the title and description gray, so a card can show it was viewed
 * without a full rebind. The goods ids held by GoodsTrackHelper decide the text colors on a full
 * bind.
 */
package search.result.goods.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.live.LiveUtils
import com.lorvodex.redview.multiadapter.ItemBinder
import search.helpers.GoodsTrackHelper
import search.helpers.ResultViewBinder
import lanbevio.search.model.GoodsItem
import lanbevio.store.result.goods.GoodsImageInfo
import app.modules.uikit.click.ClickBinder
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import com.lorvodex.entities.UserLiveState
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.xhstheme.R as XhsThemeR
import kotlinx.android.synthetic.main.lanbevio_result_goods_item_view.view.*
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams

class ResultGoodsItemDelegate(val listener: GoodsItemListener) : ItemBinder<GoodsItem, KotlinViewHolder>() {

    /**
     * Payload marker for a partial bind that only refreshes the viewed-state text colors.
     */
    enum class PayloadType {
        READED_STATUS
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.lanbevio_result_goods_item_view, parent, false)
        return KotlinViewHolder(view)
    }

    /**
     * An empty payload list hands the whole bind to the base class. Otherwise each payload is
     * handled in turn: READED_STATUS only regrays the text, while any other payload passes the
     * full list to the base class, once for each such payload.
     */
    override fun onBindViewHolder(holder: KotlinViewHolder, item: GoodsItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
            return
        }
        for (payload in payloads) {
            if (payload == PayloadType.READED_STATUS) {
                resetDescAndTitle(holder)
            } else {
                super.onBindViewHolder(holder, item, payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: GoodsItem) {
        bindItemContent(holder, item)
        bindClickListeners(holder, item)
    }

    /**
     * resizeImage has to run before GoodsImageInfo is built, because it fills item.imageHeight,
     * which the image view receives. Colors are applied after setTextPair has set the title and
     * description.
     */
    fun bindItemContent(holder: KotlinViewHolder, item: GoodsItem) {
        resizeImage(item)
        with(holder.containerView.resultGoodsImageView) {
            bindImageInfo(GoodsImageInfo(item.image,
                item.imageHeight, item.favInfo.showFav, item.favInfo.favCount,
                item.hasVideo, item.stockStatus), null)
        }
        bindPriceAndTags(holder, item)
        bindBrandAndMargins(holder, item)
        applyTextColors(holder, item)
        bindLiveState(item.live, holder)
    }

    fun bindClickListeners(holder: KotlinViewHolder, item: GoodsItem) {
        // adapterPosition is read when the tap happens, not at bind time, so the listener gets the
        // card's current position. The brand icon and the brand row both report onItemExpose.
        ClickBinder.bindClick(holder.itemView) {
            listener.onItemClick(holder.adapterPosition, item)
        }
        ClickBinder.bindClick(holder.containerView.mSearchGoodIvBrand) {
            listener.onItemExpose(holder.adapterPosition, item)
        }
        ClickBinder.bindClick(holder.containerView.mSearchGoodLlBrand) {
            listener.onItemExpose(holder.adapterPosition, item)
        }
    }

    fun bindBrandAndMargins(holder: KotlinViewHolder, item: GoodsItem) {
        // The brand icon is hidden and the brand row shown, carrying the vendor name, and the
        // description is held to one line.
        ViewUtils.hide(holder.containerView.mSearchGoodIvBrand)
        ViewUtils.show(holder.containerView.mSearchGoodLlBrand)
        holder.containerView.mSearchGoodsTvBrand.apply {
            text = item.vendorInfo.name
        }
        holder.containerView.mSearchGoodTvDesc.apply {
            setLines(1)
        }
        // With no promotion tags the brand row gets a 5dp top margin; with tags, its margin keeps
        // whatever value it had. Assigning layoutParams back makes the view request a new layout.
        if (item.tagsBeanList.isEmpty()) {
            (holder.containerView.mSearchGoodLlBrand.layoutParams as LinearLayout.LayoutParams).let {
                it.topMargin = 5f.dp
                holder.containerView.mSearchGoodLlBrand.layoutParams = it
            };
        }
        (holder.containerView.mSearchGoodLlTag.layoutParams as (LinearLayout.LayoutParams)).let {
            it.topMargin = 5f.dp
            holder.containerView.mSearchGoodLlTag.layoutParams = it
        }

    }

    fun bindPriceAndTags(holder: KotlinViewHolder, item: GoodsItem) {
        holder.containerView.mSearchGoodsPriceView.bindModel(
            ResultGoodsParser.getPriceInfo(item.priceBeanList))
        ResultViewBinder.addPromotionTags(holder.getContext(), holder.containerView.mSearchGoodLlTag, item.tagsBeanList)
        with(holder) {
            ResultViewBinder.setTextPair(containerView.mSearchGoodTvDesc, containerView.mSearchGoodTvTitle, item.desc, item.title)
        }

        // Setting roundAsCircle makes Fresco clip the icon to a circle in place of the corner
        // radius; the border is gray level 5 and 0.5px wide.
        val rpBrand = RoundingParams.fromCornersRadius(5f).apply {
            setBorder(ColorUtils.getColor(holder.getContext(), XhsThemeR.color.xhsTheme_colorGrayLevel5), 0.5f)
            setRoundAsCircle(true)
        }

        with(holder.containerView.mSearchGoodIvBrand) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            hierarchy.setRoundingParams(rpBrand)
            ResultViewBinder.setImageOrHide(this, item.vendorInfo.icon)
        }

    }

    fun applyTextColors(holder: KotlinViewHolder, item: GoodsItem) {
        // Goods ids recorded in GoodsTrackHelper get the gray viewed colors. Others get the normal
        // colors, gray level 2 for the description and level 1 for the title, which also clears
        // any gray left on a reused view.
        if (GoodsTrackHelper.INSTANCE.containsGoodsId(item.id)) {
            GoodsTrackHelper.INSTANCE.let {
                it.setGrayTextColor(holder.containerView.mSearchGoodTvDesc,
                    holder.containerView.mSearchGoodTvTitle)
            }
        } else {
            holder.containerView.mSearchGoodTvDesc.setTextColor(ColorUtils.getColor(holder.getContext(), XhsThemeR.color.xhsTheme_colorGrayLevel2))
            holder.containerView.mSearchGoodTvTitle.setTextColor(ColorUtils.getColor(holder.getContext(), XhsThemeR.color.xhsTheme_colorGrayLevel1))
        }
    }

    /**
     * Used by the READED_STATUS payload; it grays both texts without checking the id set.
     */
    fun resetDescAndTitle(holder: KotlinViewHolder) {
        GoodsTrackHelper.INSTANCE.setGrayTextColor(holder.containerView.mSearchGoodTvDesc,
            holder.containerView.mSearchGoodTvTitle)
    }

    fun resizeImage(item: GoodsItem) {
        // 根据屏幕宽度计算双列卡片的图片宽高
        val parentWidth = ScreenUtils.getScreenWidth()
        val padding = 15f.dp
        // Each of the two columns gets half of the screen width less 15dp: at 1080px and density
        // 3, (1080 - 45) / 2.0 = 517.5, truncated to 517px.
        val maxWidth = ((parentWidth - padding) / 2.0f).toInt()
        val imageWidth = maxWidth

        // Height follows the item's aspect ratio, e.g. 517 * 1.5 = 775px. Both sizes are written
        // back into the item, and the image bind that follows reads them.
        val imageHeight = (imageWidth * item.imageAspectRatio).toInt()
        item.imageWidth = imageWidth
        item.imageHeight = imageHeight
    }

    fun bindLiveState(liveState: UserLiveState?, holder: KotlinViewHolder) {
        // The badge shows only when the live state is non-null and equals LIVE_STATE_LIVE; the
        // callback passed to setVisible starts the Lottie animation.
        val isLive = liveState != null && liveState.liveState == LiveUtils.LIVE_STATE_LIVE
        ViewUtils.setVisible(holder.containerView.liveTagLottieLayout, isLive) {
            holder.containerView.lottieLiveView.playAnimation()
        }
    }
}

// dp 转 px
private inline val Float.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
