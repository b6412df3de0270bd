/*
 * Links the solution page to a toolbar child built from the page's component and attaches it.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution

import android.view.View
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import lanbevio.toolbar.ToolbarBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker

class SkinDetectSolutionLinker(view: SkinDetectSolutionView, controller: SkinDetectSolutionController, component: SkinDetectSolutionBuilder.Component) : ViewLinker<SkinDetectSolutionView, SkinDetectSolutionController, SkinDetectSolutionLinker, SkinDetectSolutionBuilder.Component>(view, controller, component){
    /**
     * Resolved in the property initializer, before onAttach; a missing or differently typed
     * toolbarLy view makes construction fail.
     */
    private val toolbarLinker = ToolbarBuilder(component).build(view, view.findViewById<View>(R.id.toolbarLy) as PageToolbarView)

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarLinker)
    }
}
