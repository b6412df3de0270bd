/*
 * Assembles the skin detect history page. build inflates the view, makes a fresh controller and
 * creates a component from the parent dependency plus a Module holding the view, controller and
 * activity, then wraps all three in a SkinDetectHistoryLinker. Every Module provider is scoped to
 * SkinDetectHistoryScope, so one component hands out a single presenter, repository, track helper,
 * adapter and set of toolbar subjects. The button state and click subjects are each exposed under
 * both their Observable and Observer types, so whatever writes to one and whatever reads from it
 * share one stream.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.repo.SkinDetectHistoryRepository
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.track.SkinHistoryTrackHelper
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Scope
import lanbevio.toolbar.ToolbarBuilder
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import com.lorvodex.foundation.framework.v2.Component as TrackHelper
import com.lorvodex.foundation.framework.v2.BaseBuilder as ViewBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter as ViewModule

class SkinDetectHistoryBuilder(dependency: ParentComponent) : ViewBuilder<SkinDetectHistoryView, SkinDetectHistoryLinker, SkinDetectHistoryBuilder.ParentComponent>(dependency) {

    /**
     * Call once per page instance; each call inflates a new view and creates a new controller and
     * component, so two builds share nothing scoped.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): SkinDetectHistoryLinker {
        val view = createView(parentViewGroup)
        val controller = SkinDetectHistoryController()
        val component = DaggerSkinDetectHistoryBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller, activity))
            .build()
        return SkinDetectHistoryLinker(view, controller, component)
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent is left unchanged here; the
     * layout root must be a SkinDetectHistoryView or the cast throws ClassCastException.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SkinDetectHistoryView {
        return inflater.inflate(R.layout.lanbevio_skin_detect_history_page, parentViewGroup, false) as SkinDetectHistoryView
    }

    interface ParentComponent

    /**
     * Extending ToolbarBuilder.ToolbarDependency lets the linker pass this same component to
     * ToolbarBuilder when it builds the toolbar child.
     */
    @SkinDetectHistoryScope
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component: TrackHelper<SkinDetectHistoryController>, ToolbarBuilder.ToolbarDependency

    @dagger.Module
    class Module(view: SkinDetectHistoryView, controller: SkinDetectHistoryController, val activity: XhsActivity) : ViewModule<SkinDetectHistoryView, SkinDetectHistoryController>(view, controller) {
        @SkinDetectHistoryScope
        @Provides
        fun presenter(): SkinDetectHistoryPresenter {
            // view is the inherited base property, which the ViewModule constructor receives from
            // this Module's constructor argument.
            return SkinDetectHistoryPresenter(view)
        }

        @SkinDetectHistoryScope
        @Provides
        fun repository() : SkinDetectHistoryRepository{
            return SkinDetectHistoryRepository()
        }

        @SkinDetectHistoryScope
        @Provides
        fun trackHelper() : SkinHistoryTrackHelper{
            return SkinHistoryTrackHelper()
        }

        @SkinDetectHistoryScope
        @Provides
        fun activity() : XhsActivity {
            return activity
        }

        @SkinDetectHistoryScope
        @Provides
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * BehaviorSubject keeps the latest value and replays it to each new subscriber, so a late
         * toolbar subscriber still gets the current alpha and button state.
         */
        private val toolbarAlphaChangeSubject: Subject<Float> = BehaviorSubject.create()
        private val toolbarBtnStateSubject: Subject<ToolbarUIState> = BehaviorSubject.create()
        /**
         * Click actions are one-off events: a late subscriber does not get an earlier one.
         */
        private val toolbarClickEventSubject: Subject<ToolbarClickAction> = PublishSubject.create()

        /**
         * Returns the same subject instance as btnStateObserver, so values pushed through one
         * reach subscribers of the other.
         */
        @SkinDetectHistoryScope
        @Provides
        fun btnStateObservable(): Observable<ToolbarUIState> {
            return toolbarBtnStateSubject
        }

        @SkinDetectHistoryScope
        @Provides
        fun btnStateObserver(): Observer<ToolbarUIState> {
            return toolbarBtnStateSubject
        }

        @SkinDetectHistoryScope
        @Provides
        fun toolbarAlphaChangeObservable(): Observable<Float> {
            return toolbarAlphaChangeSubject
        }

        @SkinDetectHistoryScope
        @Provides
        fun toolbarClickActionObservable(): Observable<ToolbarClickAction> {
            return toolbarClickEventSubject
        }

        @SkinDetectHistoryScope
        @Provides
        fun toolbarClickActionObserver(): Observer<ToolbarClickAction> {
            return toolbarClickEventSubject
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SkinDetectHistoryScope
}
