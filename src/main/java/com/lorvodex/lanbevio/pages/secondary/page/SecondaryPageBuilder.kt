/*
 * Builds a secondary page: createPage inflates the page view, makes a fresh controller, and builds
 * a Dagger component from the parent dependency plus a SecondaryPageInteractor module, then
 * returns a SecondaryPageToolbarPresenter over view, controller and component. The interactor
 * stores the page's inputs (activity, answer source, tracker, adapter, decoration) and returns
 * them through accessor methods. It also holds three subjects that carry toolbar alpha, toolbar
 * clicks and toolbar button state. The component type also extends ToolbarDependency, so it can be
 * used wherever one is required.
 */
package com.lorvodex.lanbevio.pages.secondary.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import poi.question.contract.AnswerListSource
import poi.question.contract.QuestionListTracker
import lib.core.feature.pages.secondary.page.DaggerSecondaryPageComponent
import app.secondary.toolbar.SecondaryPageController
import app.secondary.toolbar.SecondaryPagePresenter
import app.secondary.toolbar.SecondaryPageToolbarPresenter
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import lanbevio.toolbar.ToolbarBuilder.ToolbarDependency
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter

class SecondaryPageBuilder(
    dependency: SecondaryPageDependency
) : BaseBuilder<SecondaryPageView, SecondaryPageToolbarPresenter, SecondaryPageBuilder.SecondaryPageDependency>(
    dependency
) {
    /**
     * Each call creates its own view, controller and interactor, so no subject is shared between
     * pages. The default decoration is an empty ItemDecoration that draws nothing and adds no
     * offsets.
     */
    fun createPage(
        parentView: ViewGroup,
        activity: XhsActivity,
        model: AnswerListSource,
        track: QuestionListTracker,
        adapter: MultiTypeAdapter,
        itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}
    ): SecondaryPageToolbarPresenter {
        val pageView = createView(parentView)
        val controller = SecondaryPageController()
        val component =
            DaggerSecondaryPageComponent.builder().parentComponent(dependency)
                .module(
                    SecondaryPageInteractor(
                        pageView,
                        controller,
                        activity,
                        model, track, adapter, itemDecoration
                    )
                ).build()
        return SecondaryPageToolbarPresenter(pageView, controller, component)
    }

    /**
     * Passed to the component builder as its module; the accessors return the constructor values
     * as stored.
     */
    class SecondaryPageInteractor(
        view: SecondaryPageView,
        controller: SecondaryPageController,
        private val activity: XhsActivity,
        private val model: AnswerListSource,
        private val track: QuestionListTracker,
        private val adapter: MultiTypeAdapter,
        private val itemDecoration: RecyclerView.ItemDecoration
    ) : ViewRouter<SecondaryPageView, SecondaryPageController>(view, controller) {

        /**
         * BehaviorSubject replays its latest value, so late subscribers still get the current
         * alpha and button state. Toolbar clicks are one-off events and are not replayed.
         */
        private val alphaSubject: Subject<Float> = BehaviorSubject.create<Float>()
        private val stateSubject: Subject<ToolbarClickAction> = PublishSubject.create<ToolbarClickAction>()
        private val btnStateSubject: Subject<ToolbarUIState> = BehaviorSubject.create<ToolbarUIState>()

        fun alphaObservable(): Observable<Float> {
            return alphaSubject
        }

        fun activity(): XhsActivity {
            return activity
        }

        fun adapter(): MultiTypeAdapter {
            return adapter
        }

        fun itemDecoration(): RecyclerView.ItemDecoration {
            return itemDecoration
        }

        fun btnStateObservable(): Observable<ToolbarUIState> {
            return btnStateSubject
        }

        /**
         * Returns the same subject as btnStateObservable, so a state pushed here reaches that
         * stream's subscribers and is replayed to later ones.
         */
        fun btnStateObserver(): Observer<ToolbarUIState> {
            return btnStateSubject
        }

        fun model(): AnswerListSource {
            return model
        }

        fun stateObservable(): Observable<ToolbarClickAction> {
            return stateSubject
        }

        /**
         * Same subject as stateObservable; clicks pushed here reach only subscribers already
         * attached.
         */
        fun stateObserver(): Observer<ToolbarClickAction> {
            return stateSubject
        }

        fun track(): QuestionListTracker {
            return track
        }

        /**
         * Not cached: each call wraps the interactor's view in a new presenter.
         */
        fun presenter(): SecondaryPagePresenter {
            return SecondaryPagePresenter(view)
        }
    }

    interface SecondaryPageDependency

    /**
     * The decoration also falls back to the default when itemDecoration is null, whatever the
     * mask. Example: mask 33 gives 33 and 32 = 32, so the default is used; mask 1 gives 0, so a
     * non-null decoration is passed through.
     */
    companion object {
        /** createPage with the item decoration left to its default when bit 32 of mask is set. */
        @JvmStatic
        fun createPageWithDefaults(builder: SecondaryPageBuilder, parentView: ViewGroup, activity: XhsActivity, model: AnswerListSource, track: QuestionListTracker,
                                   adapter: MultiTypeAdapter, itemDecoration: RecyclerView.ItemDecoration?, mask: Int, marker: Any?): SecondaryPageToolbarPresenter =
            if (mask and 32 != 0 || itemDecoration == null) builder.createPage(parentView, activity, model, track, adapter)
            else builder.createPage(parentView, activity, model, track, adapter, itemDecoration)
    }

    /**
     * Ties the component to the page controller through Component and also makes it a
     * ToolbarDependency.
     */
    interface SecondaryPageComponent : Component<SecondaryPageController>, ToolbarDependency

    /**
     * The parent only supplies layout params; the view is not attached to it. The cast throws
     * ClassCastException unless the layout's root is a SecondaryPageView.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        parentView: ViewGroup
    ): SecondaryPageView {
        return inflater.inflate(
            R.layout.lanbevio_secondary_page_layout,
            parentView,
            false
        ) as SecondaryPageView
    }
}
