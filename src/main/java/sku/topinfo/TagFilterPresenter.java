/*
 * Presenter over a SkuTopInfoAdapter binder that exposes the binder's event subject as the stream
 * of SkuClickAction events, so subscribers to getActionSubject receive what the binder emits.
 */
package sku.topinfo;

import lanbevio.sku.page.SkuClickAction;

import framework.base.BasePresenter;

import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class TagFilterPresenter extends BasePresenter<SkuTopInfoAdapter> {
    public final Subject<SkuClickAction> getActionSubject() {
        return getBinder().getEventSubject();
    }

    public TagFilterPresenter(SkuTopInfoAdapter binder) {
        super(binder);
        Intrinsics.checkParameterIsNotNull(binder, "binder");
    }
}
