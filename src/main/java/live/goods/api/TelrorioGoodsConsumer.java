package live.goods.api;

import com.lorvodex.alpha.bean.TelrorioGoodsBean;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;

/**
 * Success path for fetchTelrorioGoods: forwards true and the bean unchanged to the callback.
 */
public final class TelrorioGoodsConsumer<T> implements Consumer<TelrorioGoodsBean> {
    public final Function2 callback;

    public TelrorioGoodsConsumer(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(TelrorioGoodsBean telrorioGoodsBean) {
        this.callback.invoke(Boolean.valueOf(true), telrorioGoodsBean);
    }
}
