/*
 * Fills a similar-items bottom sheet from SKU page data and turns its taps into streams.
 * bindPageInfo fills the header (image, rank, score and note labels) and stores the two sort ids
 * in fields, which hotSortClicks, characterSortClicks and setSelectedSortId read later, so
 * highlighting is only meaningful after that bind. bindAllGoodsItems rebuilds the chip list, each
 * chip pushing its item into goodsClickSubject, and selectGoodsItem repaints the chips by
 * position. The score and note label states feed updateInfoVisibility, which decides whether the
 * separator and the description row show.
 */
package app.lanbevio.sku.similar

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import framework.base.BasePresenter
import app.main.common.view.applyCornerRadius
import app.main.image.loader.bindImage
import app.main.image.loader.imageUri
import app.core.theme.DarkModeUtils
import app.modules.theme.font.FontUtils
import app.main.theme.skin.SkinResourceUtils
import app.share.theme.color.ColorUtils
import app.core.utils.view.gone
import app.main.utils.ext.isVisibility
import app.core.utils.view.isVisible
import app.main.utils.ext.subscribeAction
import app.core.utils.ext.subscribeNext
import app.core.utils.view.throttleClicks
import app.core.utils.view.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.clicks
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3View
import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2
import com.lorvodex.lanbevio.pages.sku.entities.SkuSimpleGoodsInfo
import com.lorvodex.xhstheme.R.color
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_sku_similar_items_list_v3.view.*
import kotlinx.android.synthetic.main.lanbevio_sku_similar_item_v3.view.*

class SkuSimilarItemsPresenter(view: SimilarItemsV3View) : BasePresenter<SimilarItemsV3View>(view) {

    // Keeps its initial value until bindPageInfo receives exactly two sort entries; later binds
    // with another count leave the old id in place.
    private var hotSortId = ""
    private var characterSortId = ""

    // PublishSubject only delivers items that arrive after a subscriber joins; every chip made by
    // createGoodsItemView feeds into it.
    val goodsClickSubject: Subject<SkuSimpleGoodsInfo> = PublishSubject.create()
    val confirmSubject: Subject<Unit> = PublishSubject.create()

    fun attachObservable() = view.attaches()

    fun confirmClicks() = view.mGoodsInfoConfirmBtn.clicks()

    fun cancelClicks() = view.mGoodsPageAllGoodsItemCloseIv.clicks()

    // The map reads the field at click time, so an id stored by a later bindPageInfo is still
    // emitted.
    fun hotSortClicks() = view.hotSortTv.clicks().map { hotSortId }

    fun characterSortClicks() = view.characterSortTv.clicks().map { characterSortId }

    // Each tab is compared on its own, so if both stored ids are equal both tabs show as selected.
    fun setSelectedSortId(id: String) {
        view.hotSortTv.setSortSelected(isSelected = id == hotSortId)
        view.characterSortTv.setSortSelected(isSelected = id == characterSortId)
    }

    // An out-of-range index leaves every chip as it is; with 3 chips, index 3 returns at once,
    // while index 1 selects the second chip and deselects the others.
    fun selectGoodsItem(index: Int) {
        val itemsCount = view.mGoodsPageAllGoodsItemFlowLayout.childCount
        if (index < 0 || itemsCount <= index) {
            return
        }
        for (i in 0 until view.mGoodsPageAllGoodsItemFlowLayout.childCount) {
            // The cast throws if a child of the flow layout is not a ViewGroup.
            val childView = view.mGoodsPageAllGoodsItemFlowLayout.getChildAt(i) as ViewGroup
            childView.setItemSelectedStatus(childView.titleTv, i == index)
        }
    }

    fun bindClicks() {
        // Tapping the root view collapses the bottom sheet.
        view.throttleClicks()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeAction(this::setBottomSheetCollapsed)

        view.mGoodsPageGoodsItemImageParentCL.throttleClicks()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeNext {

                }

        // Confirm taps go straight into confirmSubject.
        view.mGoodsInfoConfirmBtn.throttleClicks()
                .subscribe(confirmSubject)
    }

    fun bindAllGoodsItems(allGoodsItem: SkuAllGoodsItem) {
        // Old chips are cleared first, so binding again replaces the list rather than appending to
        // it.
        view.mGoodsPageAllGoodsItemFlowLayout.removeAllViews()
        // The count uses full-width parentheses; a title with 3 items renders as the title
        // followed by （3）.
        view.mGoodsPageAllGoodsItemTitleTv.text = "${allGoodsItem.title}（${allGoodsItem.items.size}）"
        allGoodsItem.items.forEach { goodsItemData ->
            view.mGoodsPageAllGoodsItemFlowLayout.addView(
                createGoodsItemView(goodsItemData),
                getSimpleLayoutParams()
            )
        }
    }

    fun bindPageInfo(similarTreasureAggregationDataInfo: SkuPageInfoV3?, redHeartInfo: SkuRedHeartInfo) {
        bindGoodsImage(similarTreasureAggregationDataInfo?.imageList?.firstOrNull()?.url)
        bindRankInfo(redHeartInfo.rankInfo)
        bindScoreInfo(redHeartInfo.scoreInfo)
        bindNoteCount(similarTreasureAggregationDataInfo?.noteCount)

        val goodsCount = similarTreasureAggregationDataInfo?.goodsItems?.items?.size ?: 0
        // The sort tabs show only for more than 20 goods: 20 hides them, 21 shows them. A null
        // page counts as 0.
        val hasMoreGoods = goodsCount > 20
        view.hotSortTv.isVisible(hasMoreGoods)
        view.characterSortTv.isVisible(hasMoreGoods)

        // 排序数据
        val sortInfo = similarTreasureAggregationDataInfo?.goodsItems?.sortInfo
        // Any other size keeps the previous tab titles and ids.
        if (sortInfo != null && sortInfo.size == 2) {
            sortInfo.first().let { info ->
                view.hotSortTv.text = info.title
                hotSortId = info.id
            }

            sortInfo[1].let { info ->
                view.characterSortTv.text = info.title
                characterSortId = info.id
            }
        }
    }

    fun bindRankInfo(skuRankInfo: SkuRankInfo?) {
        // A null rank or two empty names hide the label; otherwise awardName is used first, with
        // shortAwardName as the fallback.
        if (skuRankInfo != null
            && (skuRankInfo.awardName.isNotEmpty() || skuRankInfo.shortAwardName.isNotEmpty())) {
            view.mGoodsRankTitleTv.visible()
            val rankTitle = if (skuRankInfo.awardName.isNotEmpty()) {
                skuRankInfo.awardName
            } else {
                skuRankInfo.shortAwardName
            }
            view.mGoodsRankTitleTv.text = rankTitle
        } else {
            view.mGoodsRankTitleTv.gone()
        }
    }

    fun bindScoreInfo(skuScoreInfo: SkuScoreInfoV2?) {
        // Zero or negative scores hide the label.
        if (skuScoreInfo != null
            && skuScoreInfo.totalScore > 0) {
            view.mGoodsScoreInfoTv.visible()
            view.mGoodsScoreInfoTv.text = "评分${skuScoreInfo.totalScore}"
        } else {
            view.mGoodsScoreInfoTv.gone()
        }

        // Both this method and bindNoteCount refresh the shared row, so the row is correct
        // whichever of the two runs last.
        updateInfoVisibility()
    }

    fun bindNoteCount(noteCount: Int?) {
        // A null or zero note count hides the label.
        if (noteCount != null && noteCount > 0) {
            view.mGoodsRelateNoteInfoTv.visible()
            view.mGoodsRelateNoteInfoTv.text = "${noteCount}篇笔记"
        } else {
            view.mGoodsRelateNoteInfoTv.gone()
        }

        updateInfoVisibility()
    }

    fun updateInfoVisibility() {
        // The separator needs both labels visible, while the row needs only one. For example, a
        // visible score with a hidden note count shows the row but hides the separator.
        view.mGoodsInfoSeparateView.isVisible(view.mGoodsScoreInfoTv.isVisibility() && view.mGoodsRelateNoteInfoTv.isVisibility())
        view.mGoodsInfoDescLayout.isVisible(view.mGoodsScoreInfoTv.isVisibility() || view.mGoodsRelateNoteInfoTv.isVisibility())
    }

    fun bindGoodsImage(imageUrl: String?) {
        // Reloading is skipped when the current URI string already equals the URL. A null URL
        // never equals a string, so it always rebinds.
        if (view.mGoodsPageGoodsItemImageIv.imageUri.toString() != imageUrl) {
            view.mGoodsPageGoodsItemImageIv.bindImage(
                imageUrl
                    ?: "",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, Resources.getSystem().displayMetrics).toInt()
            )
            view.mGoodsPageGoodsItemImageIv.applyCornerRadius(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))

            // The gray placeholder is only set outside dark mode.
            if (!DarkModeUtils.isDarkMode(view.context)) {
                view.mGoodsPageGoodsItemImageIv.hierarchy.setPlaceholderImage(ColorUtils.getColorDrawable(view.context, R.color.lanbevio_bg_vertical_goods_darkmode_gray))
            }
        }
    }

    fun createGoodsItemView(goodsItemData: SkuSimpleGoodsInfo): View {
        // attachToRoot is false, so the parent only supplies layout params, and bindAllGoodsItems
        // adds the view itself.
        val itemView = LayoutInflater.from(view.context).inflate(R.layout.lanbevio_sku_similar_item_v3, view, false)
        itemView.titleTv.text = goodsItemData.desc
        // The color swatch is shown and loaded at 26dp only when colorImage is non-empty.
        itemView.colorIv.isVisible(goodsItemData.colorImage.isNotEmpty()) {
            colorIv.bindImage(
                goodsItemData.colorImage,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, Resources.getSystem().displayMetrics).toInt())
        }
        // The initial highlight comes from the item's own isSelected flag, not from
        // selectGoodsItem.
        itemView.setItemSelectedStatus(itemView.titleTv, goodsItemData.isSelected)
        // Each chip maps its throttled taps to the item it was built from.
        itemView.throttleClicks()
            .map {
                goodsItemData
            }
            .subscribe(goodsClickSubject)
        return itemView
    }

    // Declared inside the presenter, so view.context here is the presenter's view. A null receiver
    // skips the background but still recolors the title.
    fun View?.setItemSelectedStatus(titleTv: TextView?, isSelected: Boolean) {
        if (this != null) {
            // Selected chips get one background in both themes; unselected chips get a dark-mode
            // or normal variant.
            background = SkinResourceUtils.getCompatDrawable(
                if (isSelected) {
                    R.drawable.lanbevio_bg_goods_page_goods_item_selected_v2
                } else if (DarkModeUtils.isDarkMode(view.context)) {
                    R.drawable.lanbevio_bg_goods_page_goods_item_normal_v2_darkmode
                } else {
                    R.drawable.lanbevio_bg_goods_page_goods_item_normal_v2
                })
        }
        titleTv?.setTextColor(ColorUtils.getCompatColor(view.context,
            if (isSelected) color.xhsTheme_colorRed else color.xhsTheme_colorGrayLevel1))
    }

    fun TextView.setSortSelected(isSelected: Boolean) {
        // The selected tab uses the darker gray in bold, and the unselected one uses the lighter
        // gray in the default typeface.
        if (isSelected) {
            setTextColor(ColorUtils.getCompatColor(context, color.xhsTheme_colorGrayLevel1))
            paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            setTextColor(ColorUtils.getCompatColor(context, color.xhsTheme_colorGrayLevel2))
            paint.typeface = Typeface.DEFAULT
        }
        FontUtils.setupFont(this)
    }

    fun getSimpleLayoutParams(): ViewGroup.LayoutParams {
        // Every chip gets wrap-content width and a fixed 38dp height, converted with system
        // display metrics.
        return ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics).toInt()
        )
    }

    fun setBottomSheetCollapsed() {
        // Both casts are safe, so nothing happens unless the parent is a CoordinatorLayout whose
        // behavior is a BottomSheetBehavior.
        val bottomSheetBehavior = view.mGoodsPageGoodsItemImageParentCL.layoutParams
        val behavior = (bottomSheetBehavior as? CoordinatorLayout.LayoutParams)?.behavior
        (behavior as? BottomSheetBehavior<*>)?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
