/*
 * Success handler for fetchSelectedGoods: passes true and the decoded SelectedGoodsBean to the
 * callback unchanged, on the main thread where GoodsApiImpl observes.
 */
package live.goods.api;

import com.lorvodex.alpha.bean.SelectedGoodsBean;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;

public final class SelectedGoodsConsumer<T> implements Consumer<SelectedGoodsBean> {
    public final Function2 callback;

    public SelectedGoodsConsumer(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(SelectedGoodsBean selectedGoodsBean) {
        this.callback.invoke(Boolean.valueOf(true), selectedGoodsBean);
    }
}
