/*
 * Builds the goods-sticker view, its controller and a generated component. The component is wired
 * from the parent's dependency plus a Scope that holds the view, the controller and one shared
 * child-data subject. build is the entry point and returns a router that owns all three.
 */
package lanbevio.goodssticker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.BaseBuilder
import framework.builder.BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter
import app.search.goods.filter.FilterBuilder
import search.goods.sticker.external.ExternalFilterBuilder
import search.result.goods.adapter.FilterTagCallback
import search.result.goods.adapter.GoodsFilterListener
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent as ScrollEvent
import io.reactivex.Observable
import lanbevio.goodssticker.ResultGoodsStickerData as StickerData
import lanbevio.goodssticker.ResultGoodsStickerChildData as StickerChildData
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class GoodsStickerBuilder(dependency: Dependency) :
    BaseBuilder<ViewGroup, GoodsStickerRouter, GoodsStickerBuilder.Dependency>(dependency) {

    // Supplies the view, controller and the child-data stream to the component.
    class Scope(view: ViewGroup, controller: GoodsStickerController) : ViewRouter<ViewGroup, GoodsStickerController>(view, controller) {
        @JvmField
        val eventSubject: PublishSubject<StickerChildData> = PublishSubject.create()
        /**
         * The same subject typed as an Observer, so producers can push child data without seeing
         * the stream side.
         */
        val eventSource: Observer<StickerChildData> get() = eventSubject

        /**
         * The same subject exposed read-only for subscribers.
         */
        fun getEventSubject(): Observable<StickerChildData> = eventSubject

        /**
         * Makes a new StickerContainerRouter on every call instead of reusing one.
         */
        fun presenter(): StickerContainerRouter {
            return StickerContainerRouter(view)
        }
    }

    interface Dependency {

        fun getParentStore(): GoodsFilterListener

        fun getDataObservable(): Observable<StickerData>

        fun getParentComponent(): FilterTagCallback

        fun getRecyclerViewScrollEventObservable(): Observable<ScrollEvent>
    }

    /**
     * Extending both filter dependencies lets this component be handed to those child builders.
     */
    interface Component : BaseComponent<GoodsStickerController>, FilterBuilder.FilterDependency, ExternalFilterBuilder.ExternalFilterDependency


    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ViewGroup {
        // Passing false for attachToRoot returns the view unattached, while the parent still
        // supplies its layout params.
        return inflater.inflate(R.layout.lanbevio_result_goods_sticker, parentViewGroup, false) as ViewGroup
    }

    fun build(parentViewGroup: ViewGroup): GoodsStickerRouter {
        val view = createView(parentViewGroup)
        val interactor = GoodsStickerController()
        // The one controller instance goes to both the Scope and the router, so both share it.
        val component = StickerComponentImpl.builder()
            .module(dependency)
            .presenterModule(Scope(view, interactor))
            .build()
        return GoodsStickerRouter(view, interactor, component)
    }
}
