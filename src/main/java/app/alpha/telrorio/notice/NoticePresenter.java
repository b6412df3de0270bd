package app.alpha.telrorio.notice;

import app.presenter.PresenterContract;

/**
 * Presenter contract for the telrorio notice screen, bound to a NoticeView.
 */
public interface NoticePresenter extends PresenterContract<NoticeView> {
}
