/*
 * Presenter contract bound to a RedPacketView, adding no methods of its own.
 */
package app.alpha.follow;

import app.presenter.PresenterContract;

public interface FollowPresenter extends PresenterContract<RedPacketView> {
}
