/*
 * Failure handler for postGoodsBeanList: calls the callback with false, the only path that does,
 * then prints the stack trace.
 */
package live.goods.api;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PostGoodsErrorConsumer<T> implements Consumer<Throwable> {
    public final Function1 callback;

    public PostGoodsErrorConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.callback.invoke(Boolean.valueOf(false));
        throwable.printStackTrace();
    }
}
