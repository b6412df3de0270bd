/*
 * Creates the page toolbar by pairing a header view, either supplied or inflated, with a new
 * controller and a Dagger component. The component draws on the host's ToolbarDependency streams
 * and on a ToolbarScope module built from that same view and controller. build must be called for
 * each toolbar, because every call creates a separate controller and component.
 */
package lanbevio.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component as BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter as BaseScope
import lanbevio.toolbar.PageToolbarController as ToolbarController
import lanbevio.toolbar.PageToolbarPresenter as ToolbarPresenter
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Builds the toolbar component and returns the view and controller together as a PageToolbarRouter.
 */
class ToolbarBuilder(dependency: ToolbarDependency)
    : BaseBuilder<PageToolbarView, PageToolbarRouter, ToolbarBuilder.ToolbarDependency>(dependency) {

    public override  fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PageToolbarView {
        // Passing false keeps the view out of parentViewGroup, so it has to be added elsewhere;
        // the cast fails if the layout's root is not a PageToolbarView.
        return inflater.inflate(R.layout.lanbevio_page_head_layout, parentViewGroup, false) as PageToolbarView
    }

    fun build(parentViewGroup: ViewGroup, view: PageToolbarView? = null): PageToolbarRouter {
        // A view passed in, for example one already present in a layout, is reused; only a null
        // view causes a new one to be created from parentViewGroup.
        val toolbarView = view ?: createView(parentViewGroup)
        val controller = ToolbarController()
        val component = PageToolbarDaggerComponent.builder()
                .dependencies(dependency)
                .module(ToolbarScope(toolbarView, controller))
                .build()
        return PageToolbarRouter(toolbarView, controller, component)
    }

    /**
     * The host supplies the icon state and alpha streams that the component reads, and the
     * observer that receives toolbar clicks.
     */
    interface ToolbarDependency {
        fun activity(): XhsActivity
        fun toolbarIconState(): Observable<ToolbarUIState>
        fun alphaChangeObservable(): Observable<Float>
        fun toolbarClickObserver(): Observer<ToolbarClickAction>
    }

    class ToolbarScope(view: PageToolbarView, controller: ToolbarController) : BaseScope<PageToolbarView, ToolbarController>(view, controller) {
         /**
          * Each call creates a new presenter around the scope's view.
          */
         fun presenter() = ToolbarPresenter(view)
    }

    interface ToolbarComponent : BaseComponent<ToolbarController>
}
