/*
 * When the collect request is subscribed, and before any response arrives, sets the presenter's
 * collect state to the requested value; CollectSuccessHandler and CollectErrorHandler revert it
 * when the request does not reach the target status.
 */
package sku.page;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CollectStartAction<T> implements Consumer<Disposable> {
    public final boolean isCollectOrNot;
    public final CollectToggleHandler toggleHandler;

    public CollectStartAction(boolean isCollectOrNot, CollectToggleHandler toggleHandler) {
        this.isCollectOrNot = isCollectOrNot;
        this.toggleHandler = toggleHandler;
    }

    public final void showCollectLoading(Disposable disposable) {
        this.toggleHandler.controller.getPresenter().setCollectState(this.isCollectOrNot);
    }

    @Override
    public void accept(Disposable disposable) {
        showCollectLoading(disposable);
    }
}
