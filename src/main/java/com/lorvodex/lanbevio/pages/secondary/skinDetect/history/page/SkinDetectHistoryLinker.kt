/*
 * Links the history page to its toolbar child, which is built from this page's own component.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page

import android.view.View
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import lanbevio.toolbar.ToolbarBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker

class SkinDetectHistoryLinker(view: SkinDetectHistoryView, controller: SkinDetectHistoryController, component: SkinDetectHistoryBuilder.Component) : ViewLinker<SkinDetectHistoryView, SkinDetectHistoryController, SkinDetectHistoryLinker, SkinDetectHistoryBuilder.Component>(view, controller, component){
    /**
     * Built when the linker is constructed; the layout must contain toolbarLy as a PageToolbarView
     * or the cast fails.
     */
    private val toolbarLinker = ToolbarBuilder(component).build(view, view.findViewById<View>(R.id.toolbarLy) as PageToolbarView)

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarLinker)
    }
}
