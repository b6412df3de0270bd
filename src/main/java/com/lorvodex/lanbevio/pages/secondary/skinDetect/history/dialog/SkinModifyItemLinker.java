/*
 * Binds a SkinModifyItemView, its SkinModifyItemController and the builder's Component through
 * ViewLinker.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class SkinModifyItemLinker extends ViewLinker<SkinModifyItemView, SkinModifyItemController, SkinModifyItemLinker, SkinModifyItemBuilder.Component> {

    public SkinModifyItemLinker(SkinModifyItemView view, SkinModifyItemController controller, SkinModifyItemBuilder.Component component) {
        // The arguments reach the superclass before the null checks below run, so a null is
        // rejected only after super has received it.
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
