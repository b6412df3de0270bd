/*
 * Builds the SKU page: it inflates the page view, creates its controller, assembles the Dagger
 * component from the parent dependency and SkuModule, and wraps all three in a SkuLinker.
 * SkuModule owns the page-wide state: one data model, whose noteId comes from the activity's
 * intent, and three subjects. Each subject is exposed twice under one @Named qualifier, as an
 * Observer for the side that pushes values and as an Observable for the side that subscribes.
 * Providers marked @SkuPageScope hand out a single instance per component, so everything injected
 * from one component shares the same adapter, presenter, data model and track helper.
 */
package sku.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.page.SkuPresenter
import com.lorvodex.lanbevio.pages.sku.page.SkuView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Named
import lanbevio.sku.page.SkuDataModel
import lanbevio.sku.page.SkuDataSource
import lanbevio.sku.page.SkuTrackHelper
import sku.topinfo.RedHeartBuilder
import sku.topinfo.TagFilterModule as TopInfoBuilder
import lanbevio.toolbar.ToolbarBuilder
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import search.helpers.getGoodsId
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter as BaseModule
import com.lorvodex.foundation.framework.v2.Component as ControllerComponent

class SkuBuilder(dependency: Dependency) : BaseBuilder<SkuView, SkuLinker, SkuBuilder.Dependency>(dependency) {
    @Module
    class SkuModule(
            view: SkuView,
            controller: SkuPageController,
            private val activity: XhsActivity
    ) : BaseModule<SkuView, SkuPageController>(view, controller) {
        /**
         * BehaviorSubjects replay their latest value, so a late subscriber still gets the current
         * alpha and button state. Clicks are one-off events and are not replayed.
         */
        private val toolbarAlphaSubject: Subject<Float> = BehaviorSubject.create()
        private val toolbarClickSubject: Subject<ToolbarClickAction> = PublishSubject.create()//导航栏点击事件
        private val btnStateSubject: Subject<ToolbarUIState> = BehaviorSubject.create()//按钮状态订阅事件

        /**
         * Created once, when the module is built, so every provider and the track helper's data
         * source see the same instance; the activity's intent must already be readable at that
         * point.
         */
        private val dataModel: SkuDataModel = SkuDataModel().apply {
            noteId = getGoodsId(activity.intent)
        }

        /**
         * Unscoped, so the intent is read again for each injection. It is the only String binding
         * this module supplies.
         */
        @Provides
        fun getAwardId(): String = search.helpers.getAwardId(activity.intent)

        @Provides
        fun activity(): XhsActivity = activity

        /**
         * Scoped, so every injection in this component receives the same adapter instance.
         */
        @Provides
        @SkuPageScope
        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()

        /**
         * Unscoped, so each injection point receives its own new subject; two consumers share one
         * only if the same instance is passed between them.
         */
        @Provides
        fun createSimilarItemsSubject(): PublishSubject<String> = PublishSubject.create()

        /**
         * Dagger tells this binding apart from the Observer binding below by type, so both can
         * share the "btnState" name and still return one subject.
         */
        @Provides
        @Named("btnState")
        fun btnStateObservable(): Observable<ToolbarUIState> = btnStateSubject

        @Provides
        @Named("btnState")
        fun btnStateObserver(): Observer<ToolbarUIState> = btnStateSubject

        @Provides
        @Named("toolbarAlpha")
        fun toolbarAlphaChangeObservable(): Observable<Float> = toolbarAlphaSubject

        @Provides
        @Named("toolbarAlpha")
        fun toolbarAlphaChangeObserver(): Observer<Float> = toolbarAlphaSubject

        @Provides
        @Named("toolbarClick")
        fun toolbarClickActionObservable(): Observable<ToolbarClickAction> = toolbarClickSubject

        @Provides
        @Named("toolbarClick")
        fun toolbarClickActionObserver(): Observer<ToolbarClickAction>  = toolbarClickSubject

        @Provides
        @SkuPageScope
        fun presenter(): SkuPresenter  = SkuPresenter(view)

        @Provides
        @SkuPageScope
        fun getDataModel(): SkuDataModel = dataModel

        /**
         * The data source reads dataModel on every call rather than copying it. getName returns
         * the current noteId, and getType returns the item count at call time, so a model holding
         * 3 items yields 3.
         */
        @Provides
        @SkuPageScope
        fun createTrackHelper(): SkuTrackHelper = SkuTrackHelper(object : SkuDataSource {
            override fun getName(): String = dataModel.noteId

            override fun getType(): Int = dataModel.items.size
        })

    }

    /**
     * The view has to be created before SkuModule, because the module takes it. Both the module
     * and the returned linker receive the same view and controller instances.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): SkuLinker {
        val view = createView(parentViewGroup)
        val controller = SkuPageController()
        return SkuComponentImpl.builder().dataModule(dependency).pageModule(SkuModule(view, controller, activity)).build()
                .run { SkuLinker(view, controller, this) }
    }

    /**
     * Inflates without attaching to the parent, since attaching is left to the caller. The cast
     * throws if the layout's root is not a SkuView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SkuView =
            inflater.inflate(R.layout.lanbevio_sku_page, parentViewGroup, false) as SkuView

    /**
     * Because the component also implements the toolbar, tag-filter and red-heart dependency
     * interfaces, SkuLinker can pass it directly to those child builders.
     */
    @SkuPageScope
    @Component(modules = [SkuModule::class], dependencies = [Dependency::class])
    interface SkuComponent : ControllerComponent<SkuPageController>, ToolbarBuilder.ToolbarDependency, TopInfoBuilder.TagFilterDependencies, RedHeartBuilder.Dependency

    interface Dependency : SkuDependency

    interface SkuDependency
}
