/*
 * Handles a failed collect or uncollect request sent by CollectToggleHandler: it puts the
 * presenter's collect state back and shows a failure toast.
 */
package sku.page;

import com.lorvodex.lanbevio.R;

import widgets.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final boolean isCollectOrNot;
    public final CollectToggleHandler toggleHandler;

    public CollectErrorHandler(boolean isCollectOrNot, CollectToggleHandler toggleHandler) {
        super(1);
        this.isCollectOrNot = isCollectOrNot;
        this.toggleHandler = toggleHandler;
    }

    /**
     * CollectStartAction set the state to isCollectOrNot on subscribe, so writing its negation
     * undoes that; a failed collect (true) sets false and shows the collect-failed string.
     */
    public final void onCollectError(Throwable th) {
        this.toggleHandler.controller.getPresenter().setCollectState(!this.isCollectOrNot);
        ToastUtils.show(this.isCollectOrNot ? R.string.lanbevio_poi_collect_failed : R.string.lanbevio_poi_uncollect_failed);
    }

    @Override
    public Unit invoke(Throwable th) {
        onCollectError(th);
        return Unit.INSTANCE;
    }
}
