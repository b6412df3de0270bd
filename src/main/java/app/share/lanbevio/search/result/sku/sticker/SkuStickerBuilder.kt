/*
 * Assembles the filter sticker shown on the SKU result page: build inflates the sticker view,
 * creates a SkuStickerController, and builds a SkuStickerComponent from the parent dependency and
 * a Module, returning them in a SkuStickerRouter. The parent supplies the tracker and the filter
 * event subjects listed in Dependency, so the sticker shares those channels with the page that
 * built it. The Module adds only a presenter bound to the inflated view.
 */
package app.share.lanbevio.search.result.sku.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import search.result.feedback.FilterActionEvent
import app.search.goods.sku.SkuFilterOption
import app.search.goods.sku.SkuTracker
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.sku.stick.ResultSkuStickerView
import dagger.Provides
import search.result.sku.sticker.SkuFilterPresenter
import search.result.sku.sticker.SkuStickerComponent
import search.result.sku.sticker.SkuStickerController
import search.result.sku.sticker.SkuStickerRouter
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class SkuStickerBuilder(dependency: Dependency)
    : BaseBuilder<ResultSkuStickerView, SkuStickerRouter, SkuStickerBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): SkuStickerRouter {
        val view = createView(parentViewGroup)
        val controller = SkuStickerController()
        val component = SkuStickerComponent
                .builder()
                .component(dependency)
                .module(Module(view, controller))
                .build()
        return SkuStickerRouter(view, controller, component)
    }

    /**
     * Everything the sticker needs from its parent; the result page's component meets it by
     * extending this interface.
     */
    interface Dependency {
        fun getTrackHelper(): SkuTracker
        fun getToggleSubject(): Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>
        fun getActionSubject(): Subject<FilterActionEvent>
        fun getEventStream(): Observable<FilterActionEvent>
        fun getTitleSubject(): Subject<Triple<FilterActionEvent, String, Int>>
    }

    interface Component : com.lorvodex.foundation.framework.v2.Component<SkuStickerController>

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultSkuStickerView {
        /**
         * attachToRoot is false, so the parent only supplies layout params and the caller attaches
         * the view itself.
         */
        return inflater.inflate(R.layout.lanbevio_search_result_goods_entity_filter_sticker, parentViewGroup, false)
                as ResultSkuStickerView
    }

    class Module(view: ResultSkuStickerView, controller: SkuStickerController) : ViewRouter<ResultSkuStickerView, SkuStickerController>(view, controller) {
        @Provides
        fun presenter() = SkuFilterPresenter(view)
    }
}
