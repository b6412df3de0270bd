/*
 * Presenter contract bound to EndLiveView; it adds no methods of its own.
 */
package app.alpha.follow;

import app.presenter.PresenterContract;

public interface EndLivePresenter extends PresenterContract<EndLiveView> {
}
