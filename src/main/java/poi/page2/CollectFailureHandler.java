/*
 * Error callback for a collect or uncollect request that sets the presenter's collect state to the
 * opposite of the attempted value and shows a failure toast for that action.
 */
package poi.page2;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter;

import com.lorvodex.foundation.framework.v2.BaseController;
import widgets.toast.ToastUtils;
import kotlin.Unit;

public final class CollectFailureHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Throwable, Unit> {
    public final boolean collect;
    public final CollectToggleAction toggleAction;

    public CollectFailureHandler(boolean collect, CollectToggleAction toggleAction) {
        super(1);
        this.collect = collect;
        this.toggleAction = toggleAction;
    }

    /**
     * The throwable is ignored; a collect attempt (collect true) puts the state back to
     * uncollected, and an uncollect attempt puts it back to collected.
     */
    public final void handleCollectError(Throwable th) {
        ((PoiPagePresenter) ((BaseController) this.toggleAction.fragment).getPresenter()).updateCollectState(!this.collect);
        ToastUtils.showToast(this.collect ? R.string.lanbevio_poi_collect_failed : R.string.lanbevio_poi_uncollect_failed);
    }

    @Override
    public Unit invoke(Throwable th) {
        handleCollectError(th);
        return Unit.INSTANCE;
    }
}
