/*
 * Subscribe-time consumer that sets the presenter's collect state to the requested value before
 * any result arrives; CollectFailureHandler and CollectStatusHandler set the opposite value when
 * the request fails or the returned status differs.
 */
package poi.page2;

import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter;

import com.lorvodex.foundation.framework.v2.BaseController;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CollectLoadingConsumer<T> implements Consumer<Disposable> {
    public final boolean collect;
    public final CollectToggleAction toggleAction;

    public CollectLoadingConsumer(boolean collect, CollectToggleAction toggleAction) {
        this.collect = collect;
        this.toggleAction = toggleAction;
    }

    @Override
    public final void accept(Disposable disposable) {
        ((PoiPagePresenter) ((BaseController) this.toggleAction.fragment).getPresenter()).updateCollectState(this.collect);
    }
}
