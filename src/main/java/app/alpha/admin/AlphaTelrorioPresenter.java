package app.alpha.admin;

import app.presenter.PresenterContract;

/**
 * Presenter contract bound to AlphaTelrorioView, with no members of its own.
 */
public interface AlphaTelrorioPresenter extends PresenterContract<AlphaTelrorioView> {
}
