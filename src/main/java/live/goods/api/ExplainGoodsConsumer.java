/*
 * Success handler for explainGoods: passes true and the raw ResponseBody to the callback, which
 * then owns reading and closing the body.
 */
package live.goods.api;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function2;

public final class ExplainGoodsConsumer<T> implements Consumer<ResponseBody> {
    public final Function2 callback;

    public ExplainGoodsConsumer(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(ResponseBody responseBody) {
        this.callback.invoke(Boolean.valueOf(true), responseBody);
    }
}
