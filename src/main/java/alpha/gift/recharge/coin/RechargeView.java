/*
 * View side of the recharge screen. It receives goods, the coin balance and orders, each with its
 * own error callback, and it controls a progress indicator.
 */
package alpha.gift.recharge.coin;

import com.lorvodex.alpha.gift.bean.CoinBean;
import com.lorvodex.alpha.gift.recharge.AmountGoodsBean;
import com.lorvodex.alpha.gift.recharge.OrderBean;

import java.util.List;

import app.presenter.VisibilityListener;

public interface RechargeView extends VisibilityListener{

    void showGoods(List<AmountGoodsBean> goodsList);

    void showGoodsError();


    void showCoin(CoinBean coinBean);

    void showCoinError();

    void showOrder(OrderBean orderBean);

    void showOrderError();
}
