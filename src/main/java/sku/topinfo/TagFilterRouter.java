package sku.topinfo;

import sku.topinfo.TagFilterModule.TagFilterComponentContract;
import app.modules.widgets.adapter.linker.base.BaseLinker;

import p.z.c.Intrinsics;

/**
 * Holds the binder, controller and component made together in TagFilterModule.build; it only
 * null-checks them and passes them to BaseLinker.
 */
public final class TagFilterRouter extends BaseLinker<SkuTopInfoAdapter, SkuActionController, TagFilterRouter, TagFilterComponentContract> {
    public TagFilterRouter(SkuTopInfoAdapter binder, SkuActionController controller, TagFilterComponentContract component) {
        super(binder, controller, component);
        Intrinsics.b(binder, "binder");
        Intrinsics.b(controller, "controller");
        Intrinsics.b(component, "component");
    }
}
