/*
 * Presenter contract whose view is AdminView; it adds no members.
 */
package app.alpha.admin;

import app.presenter.PresenterContract;

public interface AdminContract extends PresenterContract<AdminView> {

}
