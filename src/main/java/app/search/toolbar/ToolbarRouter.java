/*
 * Router for the toolbar screen that, once attached, builds the action bar and the search results
 * child and adds both to its vertical LinearLayout, action bar on top. Both children were built
 * with the toolbar component as their dependency.
 */
package app.search.toolbar;

import android.widget.LinearLayout;


import com.lorvodex.foundation.framework.v2.ViewLinker;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;

public final class ToolbarRouter extends ViewLinker<LinearLayout, ToolbarController, ToolbarRouter, ToolbarBuilder.ToolbarComponent> {
    public final ResultSkuBuilder resultSkuBuilder;
    public final lanbevio.toolbar.ToolbarBuilder actionBarBuilder;

    public ToolbarRouter(LinearLayout view, ToolbarController controller, ToolbarBuilder.ToolbarComponent component, ResultSkuBuilder resultSkuBuilder, lanbevio.toolbar.ToolbarBuilder actionBarBuilder) {
        super(view, controller, component);
        this.resultSkuBuilder = resultSkuBuilder;
        this.actionBarBuilder = actionBarBuilder;
    }

    @Override public void onAttach() {
        super.onAttach();
        ViewLinker actionBarLinker = actionBarBuilder.build(getView(), null);
        // Adding the action bar first places it above the results in the vertical layout.
        getView().addView(actionBarLinker.getView());
        attachChild(actionBarLinker);
        ViewLinker resultLinker = resultSkuBuilder.build(getView());
        getView().addView(resultLinker.getView());
        attachChild(resultLinker);
    }
}
