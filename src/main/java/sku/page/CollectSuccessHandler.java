/*
 * Handles the reply to a collect or uncollect request. It stores the returned CollectStatusInfo on
 * the page info and compares its status with targetStatus. On a mismatch it reverts the state that
 * CollectStartAction set. It then opens the poster page after a confirmed collect, or shows the
 * matching toast in every other case.
 */
package sku.page;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import app.sku.filter.model.CollectStatus;
import widgets.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectSuccessHandler extends Lambda<Unit> implements Function1<CollectStatusInfo, Unit> {
    public final SkuPageInfoV3 pageInfo;
    public final CollectStatus targetStatus;
    public final boolean isCollectOrNot;
    public final CollectToggleHandler toggleHandler;

    public CollectSuccessHandler(SkuPageInfoV3 pageInfo, CollectStatus targetStatus, boolean isCollectOrNot, CollectToggleHandler toggleHandler) {
        super(1);
        this.pageInfo = pageInfo;
        this.targetStatus = targetStatus;
        this.isCollectOrNot = isCollectOrNot;
        this.toggleHandler = toggleHandler;
    }

    public final void onCollectResult(CollectStatusInfo collectStatusInfo) {
        // The returned info is stored even when its status differs from the target, so the page
        // model follows the reply rather than the request.
        this.pageInfo.setCollectInfo(collectStatusInfo);
        boolean statusMatches = true;
        if (collectStatusInfo.getStatus() != this.targetStatus) {
            statusMatches = false;
        }
        if (!statusMatches) {
            this.toggleHandler.controller.getPresenter().setCollectState(!this.isCollectOrNot);
        }
        // Four outcomes: collect confirmed opens the poster, collect mismatched toasts
        // collect-failed, uncollect confirmed toasts uncollect-success, uncollect mismatched
        // toasts uncollect-failed.
        if (this.isCollectOrNot) {
            if (statusMatches) {
                SkuPageController.openPosterPageSafe(this.toggleHandler.controller);
            } else {
                ToastUtils.show(R.string.lanbevio_poi_collect_failed);
            }
        } else if (statusMatches) {
            ToastUtils.show(R.string.lanbevio_poi_uncollect_success);
        } else {
            ToastUtils.show(R.string.lanbevio_poi_uncollect_failed);
        }
    }

    @Override
    public Unit invoke(CollectStatusInfo collectStatusInfo) {
        onCollectResult(collectStatusInfo);
        return Unit.INSTANCE;
    }
}
