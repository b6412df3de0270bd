/*
 * Links the secondary page view to its controller and nests a toolbar router as a child once
 * attached. The router is built from the page component and the page's toolbar view.
 */
package app.secondary.toolbar

import android.view.View
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageView
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import lanbevio.toolbar.PageToolbarRouter
import lanbevio.toolbar.ToolbarBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker

class SecondaryPageToolbarPresenter(
    view: SecondaryPageView,
    controller: SecondaryPageController,
    component: SecondaryPageBuilder.SecondaryPageComponent
) : ViewLinker<SecondaryPageView, SecondaryPageController, SecondaryPageToolbarPresenter, SecondaryPageBuilder.SecondaryPageComponent>(
    view, controller, component
) {
    /**
     * Built at construction, so the view must already hold toolbarLy as a PageToolbarView, or the
     * cast throws.
     */
    private val toolbarPresenter: PageToolbarRouter = ToolbarBuilder(component).build(
        view,
        view.findViewById<View>(R.id.toolbarLy) as PageToolbarView
    )

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarPresenter)
    }
}
