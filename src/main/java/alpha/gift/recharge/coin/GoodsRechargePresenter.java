/*
 * Presenter contract for the recharge screen, bound to a RechargeView.
 */
package alpha.gift.recharge.coin;

import app.presenter.PresenterContract;

public interface GoodsRechargePresenter extends PresenterContract<RechargeView> {

}
