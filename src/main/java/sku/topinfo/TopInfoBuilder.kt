package sku.topinfo

import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.Linker
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import framework.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import lanbevio.sku.page.SkuClickAction
import lanbevio.sku.page.SkuDataModel
import lanbevio.sku.page.SkuTrackHelper

/**
 * Builds the product page's top info row (SkuPageInfoV3): its binder SkuTopInfoAdapter, and
 * SkuActionController, which turns the row's clicks into previews, links and the similar items
 * sheet. The page (SkuLinker) registers the binder and attaches the linker.
 */
class TopInfoBuilder(dependency: Dependency) : BaseBuilder<SkuTopInfoAdapter, Any, TopInfoBuilder.Dependency>(dependency) {

    /** What the page hands to the row (SkuBuilder.SkuComponent). */
    interface Dependency {
        fun activity(): XhsActivity
        fun getController(): SkuDataModel
        fun getLinker(): SkuTrackHelper
        fun getClickSubject(): PublishSubject<String>
        fun getPageId(): String
    }

    override fun createBinder(): SkuTopInfoAdapter = SkuTopInfoAdapter()

    internal fun build(adapter: MultiTypeAdapter): TopInfoLinker {
        val binder = createBinder()
        return TopInfoLinker(binder, SkuActionController(), object : Component<SkuActionController> {
            override fun inject(controller: SkuActionController) {
                controller.presenter = SkuActionPresenter(binder)
                controller.activity = dependency.activity()
                controller.dataModel = dependency.getController()
                controller.trackHelper = dependency.getLinker()
                controller.similarItemsObserver = dependency.getClickSubject()
                controller.intentAwardId = dependency.getPageId()
            }
        })
    }
}

internal class TopInfoLinker(val binder: SkuTopInfoAdapter, controller: SkuActionController, component: Component<SkuActionController>) :
        Linker<SkuActionController, TopInfoLinker, Component<SkuActionController>>(controller, component)

internal typealias SkuActionDependency = TopInfoLinker

/** The top info row's presenter: its view is the row binder, whose clicks it hands on. */
class SkuActionPresenter(binder: SkuTopInfoAdapter) : BasePresenter<SkuTopInfoAdapter>(binder) {
    fun clickActions(): Observable<SkuClickAction> = binder.eventSubject
}
