/*
 * Combines a goods list and a coin bean into one Pair, so that Observable.zip in the recharge
 * presenter can deliver both results together to a single subscriber.
 */
package alpha.gift.recharge.coin;

import com.lorvodex.alpha.gift.bean.CoinBean;
import com.lorvodex.alpha.gift.recharge.AmountGoodsBean;

import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CoinGoodsZipper<T1, T2, R> implements BiFunction<List<AmountGoodsBean>, CoinBean, Pair<List<AmountGoodsBean>, CoinBean>> {

    /**
     * Holds no state, so one shared instance serves every zip.
     */
    public static final CoinGoodsZipper INSTANCE = new CoinGoodsZipper<>();


    @Override
    public final Pair<List<AmountGoodsBean>, CoinBean> apply(List<AmountGoodsBean> amountGoodsBeanList, CoinBean coinBean) {
            // A null goods list or coin bean throws here, before the Pair is built.
            Intrinsics.checkParameterIsNotNull(amountGoodsBeanList, "amountGoodsBeanList");
            Intrinsics.checkParameterIsNotNull(coinBean, "coinBean");
            return new Pair<List<AmountGoodsBean>, CoinBean>(amountGoodsBeanList, coinBean);
        }
}
