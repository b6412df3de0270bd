/*
 * Error handler that drops every Throwable; fetchExplainingGoods passes its shared INSTANCE, so a
 * failed fetch leaves the panel as it was.
 */
package live.goods.panel;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public final void onIgnoredError(Throwable e) {
    }

    @Override
    public void accept(Throwable throwable) {
        onIgnoredError(throwable);
    }
}
