/*
 * Presenter contract whose attached view is a RoomCallback; it adds no members.
 */
package app.alpha.admin;

import app.presenter.PresenterContract;

public interface RoomCallbackSource extends PresenterContract<RoomCallback> {
}
