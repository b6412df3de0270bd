/*
 * Presenter contract for the coin payment screen, bound to a CoinPayView.
 */
package alpha.gift.recharge.coin;

import app.presenter.PresenterContract;

public interface CoinPayPresenter extends PresenterContract<CoinPayView> {

}
