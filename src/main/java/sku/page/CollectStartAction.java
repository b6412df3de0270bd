package sku.page;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Sets the collect button to the requested state as soon as the request is subscribed, before any
 * response.
 */
public final class CollectStartAction<T> implements Consumer<Disposable> {
    public final boolean $isCollectOrNot;
    public final CollectToggleHandler this$0;

    public CollectStartAction(boolean z, CollectToggleHandler collectToggleHandler) {
        this.$isCollectOrNot = z;
        this.this$0 = collectToggleHandler;
    }

    public final void showCollectLoading(Disposable disposable) {
        this.this$0.this$0.getPresenter().setCollectState(this.$isCollectOrNot);
    }

    @Override
    public void accept(Disposable disposable) {
        showCollectLoading(disposable);
    }
}
