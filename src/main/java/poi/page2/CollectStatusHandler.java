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
    public final boolean $collect;
    public final CollectStatus $mockedStatus;
    public final CollectToggleAction this$0;

    public CollectStatusHandler(CollectStatus collectStatus, boolean z, CollectToggleAction collectToggleAction) {
        super(1);
        this.$mockedStatus = collectStatus;
        this.$collect = z;
        this.this$0 = collectToggleAction;
    }

    /**
     * Stores the returned info on the head model first. The request counts as successful only when
     * the returned status equals the expected one.
     */
    public final void handleCollectResult(CollectStatusInfo collectStatusInfo) {
        PoiPageHeadInfo headInfo = this.this$0.fragment.getModel().getHeadInfo();
        if (headInfo != null) {
            headInfo.setCollectInfo(collectStatusInfo);
        }
        boolean z = true;
        if (collectStatusInfo.getStatus() != this.$mockedStatus) {
            z = false;
        }
        // On a mismatch, undo the state shown when the request was subscribed.
        if (!z) {
            ((PoiPagePresenter) ((BaseController) this.this$0.fragment).getPresenter()).updateCollectState(!this.$collect);
        }
        // Four outcomes: a successful collect shows the success view, and each other combination
        // shows its own toast.
        boolean collect = this.$collect;
        if (collect && z) {
            PoiPageFragment.showCollectSuccessViewOf(this.this$0.fragment);
        } else if (collect && !z) {
            ToastUtils.showToast(R.string.lanbevio_poi_collect_failed);
        } else if (!collect && z) {
            ToastUtils.showToast(R.string.lanbevio_poi_uncollect_success);
        } else if (!collect && !z) {
            ToastUtils.showToast(R.string.lanbevio_poi_uncollect_failed);
        }
    }

    @Override
    public Unit invoke(CollectStatusInfo collectStatusInfo) {
        handleCollectResult(collectStatusInfo);
        return Unit.INSTANCE;
    }
}
