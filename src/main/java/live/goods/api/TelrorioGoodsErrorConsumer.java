/*
 * Failure handler for fetchTelrorioGoods: calls the callback with false and a null bean before
 * printing the error's stack trace.
 */
package live.goods.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;

public final class TelrorioGoodsErrorConsumer<T> implements Consumer<Throwable> {
    public final Function2 callback;

    public TelrorioGoodsErrorConsumer(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.callback.invoke(Boolean.valueOf(false), null);
        throwable.printStackTrace();
    }
}
