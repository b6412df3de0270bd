/*
 * Links the POI page's view, fragment and component, and builds a toolbar child from the component
 * when the router is constructed. The toolbar is given the view found under toolbarLy, and it is
 * attached only after the superclass's own attach step has run.
 */
package poi.page2

import lanbevio.toolbar.ToolbarBuilder
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.poi.page.PoiPageView
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import com.lorvodex.foundation.framework.v2.ViewLinker
import poi.page2.PoiPageBuilder.PoiPageComponent

class PoiPageRouter internal constructor(
    view: PoiPageView,
    controller: PoiPageFragment,
    component: PoiPageComponent
) : ViewLinker<PoiPageView, PoiPageFragment, PoiPageRouter, PoiPageComponent>(
    view, controller, component
) {

    private val toolbarRouter =
        ToolbarBuilder(component).build(view, view.findViewById<PageToolbarView>(R.id.toolbarLy))

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarRouter)
    }
}
