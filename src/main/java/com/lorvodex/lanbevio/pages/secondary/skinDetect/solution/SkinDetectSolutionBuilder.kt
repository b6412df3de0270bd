/*
 * Assembles the skin detect solution page. build inflates the view, creates a controller and a
 * component from the parent dependency and a Module, then returns a SkinDetectSolutionLinker.
 * Every Module provider is scoped to SkinDetectSolutionScope, so one component yields a single
 * presenter, repository, adapter, track helper and set of toolbar subjects. The Module also reads
 * the category and subcategory strings from the activity's launch intent. It exposes each toolbar
 * subject as both Observable and Observer, so producers and consumers share a stream.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.repo.SkinDetectSolutionRepository
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track.SkinSolutionTrackHelper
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

class SkinDetectSolutionBuilder(dependency: ParentComponent) : ViewBuilder<SkinDetectSolutionView, SkinDetectSolutionLinker, SkinDetectSolutionBuilder.ParentComponent>(dependency) {

    /**
     * Each call produces an independent view, controller and component; a second page gets its own
     * scoped instances.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): SkinDetectSolutionLinker {
        val view = createView(parentViewGroup)
        val controller = SkinDetectSolutionController()
        val component = DaggerSkinDetectSolutionBuilder_Component
            .builder()
            .parentComponent(dependency)
            .module(Module(view, controller, activity))
            .build()
        return SkinDetectSolutionLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SkinDetectSolutionView {
        // The view is not attached to the parent here; the layout root has to be a
        // SkinDetectSolutionView for the cast to succeed.
        return inflater.inflate(R.layout.lanbevio_skin_detect_solution_page, parentViewGroup, false) as SkinDetectSolutionView
    }

    interface ParentComponent

    /**
     * The component doubles as the toolbar dependency, which is how the linker builds its toolbar
     * from it.
     */
    @SkinDetectSolutionScope
    @dagger.Component(dependencies = [ParentComponent::class], modules = [Module::class])
    interface Component: TrackHelper<SkinDetectSolutionController>, ToolbarBuilder.ToolbarDependency

    @dagger.Module
    class Module(view: SkinDetectSolutionView, controller: SkinDetectSolutionController, val activity: XhsActivity) : ViewModule<SkinDetectSolutionView, SkinDetectSolutionController>(view, controller) {
        @SkinDetectSolutionScope
        @Provides
        fun presenter(): SkinDetectSolutionPresenter {
            return SkinDetectSolutionPresenter(view)
        }

        @SkinDetectSolutionScope
        @Provides
        fun nearbyRepository() : SkinDetectSolutionRepository{
            return SkinDetectSolutionRepository()
        }

        @SkinDetectSolutionScope
        @Provides
        fun intentSkinCategory(): String {
            // getStringExtra returns null when the extra is absent, and the elvis operator turns
            // that into an empty string, so callers never receive null.
            return activity.intent.getStringExtra("category") ?: ""
        }

        @SkinDetectSolutionScope
        @Provides
        fun intentSkinSubCategory(): String {
            // Same fallback as category: a launch intent without subcategory yields an empty
            // string.
            return activity.intent.getStringExtra("subcategory") ?: ""
        }

        @SkinDetectSolutionScope
        @Provides
        fun activity() : XhsActivity {
            return activity
        }

        @SkinDetectSolutionScope
        @Provides
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * Both BehaviorSubjects replay their latest value to each new subscriber, unlike the click
         * subject below.
         */
        private val toolbarAlphaChangeSubject: Subject<Float> = BehaviorSubject.create()
        private val toolbarBtnStateSubject: Subject<ToolbarUIState> = BehaviorSubject.create()
        /**
         * Click actions are one-off events and are not replayed to a new subscriber.
         */
        private val toolbarClickEventSubject: Subject<ToolbarClickAction> = PublishSubject.create()

        @SkinDetectSolutionScope
        @Provides
        fun btnStateObservable(): Observable<ToolbarUIState> {
            return toolbarBtnStateSubject
        }

        @SkinDetectSolutionScope
        @Provides
        fun btnStateObserver(): Observer<ToolbarUIState> {
            return toolbarBtnStateSubject
        }

        @SkinDetectSolutionScope
        @Provides
        fun toolbarAlphaChangeObserver(): Observer<Float> {
            // Alpha changes can be pushed through this Observer and read through
            // toolbarAlphaChangeObservable, since both return the same subject.
            return toolbarAlphaChangeSubject
        }

        @SkinDetectSolutionScope
        @Provides
        fun toolbarAlphaChangeObservable(): Observable<Float> {
            return toolbarAlphaChangeSubject
        }

        @SkinDetectSolutionScope
        @Provides
        fun toolbarClickActionObservable(): Observable<ToolbarClickAction> {
            return toolbarClickEventSubject
        }

        @SkinDetectSolutionScope
        @Provides
        fun toolbarClickActionObserver(): Observer<ToolbarClickAction> {
            return toolbarClickEventSubject
        }
        @SkinDetectSolutionScope
        @Provides
        fun trackHelper() : SkinSolutionTrackHelper{
            // A new SkinSolutionTrackHelper per component, cached for the scope's lifetime.
            return SkinSolutionTrackHelper()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SkinDetectSolutionScope
}
