/*
 * Router for the external filter feature, holding its view, controller and component;
 * ExternalFilterBuilder creates it, and GoodsStickerRouter attaches it and adds its view to the
 * sticker container. The null checks run after super because Java requires the super call first.
 */
package search.goods.sticker.external;

import android.view.View;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import search.goods.sticker.external.ExternalFilterBuilder.ExternalFilterComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalFilterRouter extends ViewLinker<View, ExternalFilterController, ExternalFilterRouter, ExternalFilterComponent> {
    public ExternalFilterRouter(View view, ExternalFilterController externalFilterController, ExternalFilterComponent externalFilterComponent) {
        super(view, externalFilterController, externalFilterComponent);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(externalFilterController, "controller");
        Intrinsics.checkParameterIsNotNull(externalFilterComponent, "component");
    }
}
