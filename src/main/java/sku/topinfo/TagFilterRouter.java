/*
 * Router tying together the binder, controller and component produced by TagFilterModule.build,
 * handing all three to BaseLinker.
 */
package sku.topinfo;

import sku.topinfo.TagFilterModule.TagFilterComponentContract;
import app.share.adapter.linker.BaseLinker;

import kotlin.jvm.internal.Intrinsics;

public final class TagFilterRouter extends BaseLinker<SkuTopInfoAdapter, SkuActionController, TagFilterRouter, TagFilterComponentContract> {
    public TagFilterRouter(SkuTopInfoAdapter binder, SkuActionController controller, TagFilterComponentContract component) {
        super(binder, controller, component);
        // These checks run after super(), so BaseLinker has already received the arguments when a
        // null one is rejected.
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
