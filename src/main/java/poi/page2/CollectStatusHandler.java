/*
 * Result callback for a collect or uncollect request that stores the returned status info in the
 * page model's head info, compares its status with the target, and picks the UI response from the
 * requested action and that comparison.
 */
package poi.page2;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter;
import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo;

import com.lorvodex.foundation.framework.v2.BaseController;
import poi.model.PoiPageHeadInfo;
import app.sku.filter.model.CollectStatus;
import widgets.toast.ToastUtils;
import kotlin.Unit;

public final class CollectStatusHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<CollectStatusInfo, Unit> {
    public final boolean collect;
    public final CollectStatus targetStatus;
    public final CollectToggleAction toggleAction;

    public CollectStatusHandler(CollectStatus targetStatus, boolean collect, CollectToggleAction toggleAction) {
        super(1);
        this.targetStatus = targetStatus;
        this.collect = collect;
        this.toggleAction = toggleAction;
    }

    public final void handleCollectResult(CollectStatusInfo collectStatusInfo) {
        PoiPageHeadInfo headInfo = this.toggleAction.fragment.getModel().getHeadInfo();
        // With no head info the returned info is not stored, but the state check and the UI
        // response below still run.
        if (headInfo != null) {
            headInfo.setCollectInfo(collectStatusInfo);
        }
        boolean statusMatches = true;
        if (collectStatusInfo.getStatus() != this.targetStatus) {
            statusMatches = false;
        }
        // A status other than the target means the change did not take effect, so the state set
        // when the request started is reversed.
        if (!statusMatches) {
            ((PoiPagePresenter) ((BaseController) this.toggleAction.fragment).getPresenter()).updateCollectState(!this.collect);
        }
        // Four outcomes: a matched collect shows the success view, a matched uncollect shows a
        // success toast, and either mismatch shows the failure toast for its action.
        if (collect && statusMatches) {
            PoiPageFragment.showCollectSuccessViewOf(this.toggleAction.fragment);
        } else if (collect && !statusMatches) {
            ToastUtils.showToast(R.string.lanbevio_poi_collect_failed);
        } else if (!collect && statusMatches) {
            ToastUtils.showToast(R.string.lanbevio_poi_uncollect_success);
        } else if (!collect && !statusMatches) {
            ToastUtils.showToast(R.string.lanbevio_poi_uncollect_failed);
        }
    }

    @Override
    public Unit invoke(CollectStatusInfo collectStatusInfo) {
        handleCollectResult(collectStatusInfo);
        return Unit.INSTANCE;
    }
}
