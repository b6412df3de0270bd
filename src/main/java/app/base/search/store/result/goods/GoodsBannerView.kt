/*
 * A full-width image inside a FrameLayout. bindData stores the item and loads its picture. The
 * click handler, set up once in init, reads the stored item at tap time and opens its link.
 */
package app.base.search.store.result.goods

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.widgets.adapter.ExposureListener
import app.modules.uikit.click.ClickBinder
import app.share.image.ImageRequest
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.widgets.XYImageView
import io.reactivex.functions.Consumer
import lanbevio.search.core.GoodsClickTracker
import lanbevio.search.model.GoodsItem

/** A banner among the goods results: its picture, opening its link when tapped. */
@SuppressLint("ViewConstructor")
class GoodsBannerView(context: Context, private val presenter: SearchBasePresenter) : FrameLayout(context), ExposureListener<GoodsItem> {
    private val image = XYImageView(context)
    /**
     * null until the first bind, so a tap before then does nothing.
     */
    private var banner: GoodsItem? = null

    init {
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The item is read when the tap happens, not when the handler is made, so a view bound to
        // a new item opens the new link.
        ClickBinder.bindClick(this, Consumer<Any> {
            banner?.let { GoodsClickTracker.openLink(context, it.link) }
        })
    }

    override fun bindData(data: GoodsItem?, position: Int) {
        // A null item leaves the previous item and picture in place.
        if (data == null) return
        banner = data
        image.loadImage(ImageRequest(data.image))
        // minimumHeight is in pixels, so imageHeight is used as pixels. It reserves the banner's
        // space before the picture loads.
        image.minimumHeight = data.imageHeight
    }
}
