package sku.topinfo;

import lanbevio.sku.page.SkuClickAction;

import framework.base.BasePresenter;

import o.a.q0.f;

import p.z.c.Intrinsics;

public final class TagFilterPresenter extends BasePresenter<SkuTopInfoAdapter> {
    /**
     * Returns the binder's own subject on every call, so subscribers share the binder's event
     * stream.
     */
    public final f<SkuClickAction> getActionSubject() {
        return getBinder().getEventSubject();
    }

    public TagFilterPresenter(SkuTopInfoAdapter binder) {
        super(binder);
        Intrinsics.b(binder, "binder");
    }
}
