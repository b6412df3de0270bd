/*
 * View side of the coin payment screen, which shows progress and a coin balance.
 */
package alpha.gift.recharge.coin;

import app.presenter.VisibilityListener;

public interface CoinPayView extends VisibilityListener {

    void showBalance(int coinAmount);
}
