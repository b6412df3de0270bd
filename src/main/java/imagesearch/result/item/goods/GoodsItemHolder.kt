/*
 * Binds one goods search result into its card view. It sizes the image to half the screen width,
 * less a 15dp margin. It then fills in the image, price, promotion tags, title and description,
 * vendor logo and vendor name, and adjusts margins and text colors. Views are looked up again by
 * id on every call rather than cached. Clicks on the whole card and on the brand area are exposed
 * as separate Observable streams. updateTextColors is public, so text colors can be refreshed
 * without a full rebind.
 */
package imagesearch.result.item.goods

import android.content.res.Resources
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import lanbevio.search.model.GoodsItem
import lanbevio.store.result.goods.GoodsImageInfo
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.result.itemview.ResultGoodsImageView
import com.lorvodex.lanbevio.store.result.itemview.goods.ResultGoodsPriceView
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R.color
import framework.base.BasePresenter
import app.share.theme.color.ColorUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewClickObservable
import app.core.utils.view.ViewUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import io.reactivex.Observable
import search.helpers.GoodsTrackHelper
import search.helpers.ResultViewBinder

/**
 * 商品item viewholder
 */
class GoodsItemHolder(view: View) : BasePresenter<View>(view) {

  /**
   * Fills every child view of the card from the item; only the price is converted first, through
   * ResultGoodsParser.getPriceInfo.
   */
  fun bindItem(item: GoodsItem) {
    // sizeImage writes imageWidth and imageHeight into the item, so it must run before the
    // GoodsImageInfo below reads item.imageHeight.
    sizeImage(item)
    val imageView = view.findViewById<ResultGoodsImageView>(R.id.resultGoodsImageView)
    val info = GoodsImageInfo(item.imageInfo.url, item.imageHeight, item.favInfo.showFav, item.favInfo.favCount, item.hasVideo, item.stockStatus)

    imageView.bindImageInfo(info, null)
    view.findViewById<ResultGoodsPriceView>(R.id.mSearchGoodsPriceView).bindModel(
      ResultGoodsParser.getPriceInfo(item.priceBeanList))
    ResultViewBinder.addPromotionTags(view.context, view.findViewById(R.id.mSearchGoodLlTag), item.tagsBeanList)
    ResultViewBinder.setTextPair(view.findViewById(R.id.mSearchGoodTvDesc), view.findViewById(R.id.mSearchGoodTvTitle),
      item.desc, item.title)
    // The logo is clipped to a circle with a 0.5 border in gray level 5; setRoundAsCircle(true)
    // takes precedence over the 5f corner radius.
    val roundingParams = RoundingParams.fromCornersRadius(5.0f).apply {
      setBorder(ColorUtils.getColor(view.context, color.xhsTheme_colorGrayLevel5), 0.5f)
      setRoundAsCircle(true)
    }
    val brandLogoView = view.findViewById<XYImageView>(R.id.mSearchGoodIvBrand)
    brandLogoView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
    brandLogoView.hierarchy.setRoundingParams(roundingParams)
    ResultViewBinder.setImageOrHide(brandLogoView, item.vendorInfo.icon)
    ViewUtils.updateVisibility(view.findViewById<XYImageView>(R.id.mSearchGoodIvBrand))
    // The brand row is shown for every item, whatever happens to the logo image.
    ViewUtils.showView(view.findViewById(R.id.mSearchGoodLlBrand))
    val brandTv: TextView = view.findViewById(R.id.mSearchGoodsTvBrand)
    brandTv.text = item.vendorInfo.name

    view.findViewById<TextView>(R.id.mSearchGoodTvDesc).setLines(1)

    // With no promotion tags, the brand row gets a 5dp top margin in pixels from the system
    // display metrics, e.g. 10px at density 2.0; with tags, its margin is left as it was.
    if (item.tagsBeanList.isEmpty()) {
      view.findViewById<LinearLayout>(R.id.mSearchGoodLlBrand).apply {
        val params = layoutParams as LinearLayout.LayoutParams
        params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
        layoutParams = params
      }
    }

    // The tag row always gets the same 5dp top margin.
    view.findViewById<LinearLayout>(R.id.mSearchGoodLlTag).apply {
      val params1 = layoutParams as LinearLayout.LayoutParams
      params1.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
      layoutParams = params1
    }

    updateTextColors(item)
  }

  /**
   * Logo and brand-row clicks arrive on one stream as Unit, so a subscriber cannot tell which of
   * the two was tapped.
   */
  fun brandClickEvents(): Observable<Unit> {
    return Observable.merge(ViewClickObservable.clicks(view.findViewById(R.id.mSearchGoodIvBrand)),
      ViewClickObservable.clicks(view.findViewById(R.id.mSearchGoodLlBrand)))
  }

  /**
   * Ids tracked by GoodsTrackHelper get its gray text styling. Other items have description and
   * title colors set explicitly to theme gray levels 2 and 1, so a view grayed for an earlier item
   * gets its defaults back.
   */
  fun updateTextColors(item: GoodsItem) {
    if (GoodsTrackHelper.INSTANCE.containsGoodsId(item.id)) {
      GoodsTrackHelper.INSTANCE.setGrayTextColor(view.findViewById(R.id.mSearchGoodTvDesc),
        view.findViewById(R.id.mSearchGoodTvTitle))
    } else {
      view.findViewById<TextView>(R.id.mSearchGoodTvDesc).setTextColor(
        ColorUtils.getColor(context(), color.xhsTheme_colorGrayLevel2))
      view.findViewById<TextView>(R.id.mSearchGoodTvTitle).setTextColor(
        ColorUtils.getColor(context(), color.xhsTheme_colorGrayLevel1))
    }
  }

  fun context(): Context = view.context

  /**
   * Width is (screen width − 15dp in px) / 2, truncated; height is width × aspect ratio. E.g.
   * 1080px at density 3: (1080 − 45) / 2 = 517.5 → 517, and a ratio of 1.33 gives 687.6 → 687.
   * Both are written into the passed item.
   */
  fun sizeImage(note: GoodsItem) {
    val width = ((ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
      Resources.getSystem().displayMetrics).toInt()) / 2.0f).toInt()
    val height: Int = (width * note.imageInfoAspectRatio).toInt()
    note.imageWidth = width
    note.imageHeight = height
  }

  /**
   * Emits for taps anywhere on the card's root view.
   */
  fun itemClickEvents(): Observable<Unit> = ViewClickObservable.clicks(view)

}
