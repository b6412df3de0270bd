/*
 * Joins the SKU parameter view, its controller and the component into one ViewLinker, rejecting
 * null for any of the three.
 */
package sku.param;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.pages.param.SkuPageParamView;

import kotlin.jvm.internal.Intrinsics;

public final class SkuParamLinker
        extends ViewLinker<SkuPageParamView, SkuParamController, SkuParamLinker, SkuPageParamBuilder.SkuPageParamComponent> {

    public SkuParamLinker(SkuPageParamView view, SkuParamController controller, SkuPageParamBuilder.SkuPageParamComponent dependency) {
        super(view, controller, dependency);
        // These checks run after super(), so the base constructor has already received a null
        // argument by the time this throws.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(dependency, "component");
    }
}
