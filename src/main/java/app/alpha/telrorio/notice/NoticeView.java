/*
 * Callbacks driven by NoticePresenterImpl. showNotice receives the loaded text, which is empty
 * rather than null. Load errors go to onNoticeLoadFailed, and saves end in onNoticeUpdated or
 * onNoticeUpdateFailed.
 */
package app.alpha.telrorio.notice;

import app.presenter.VisibilityListener;

public interface NoticeView extends VisibilityListener {

    void showNotice(String msg);

    void onNoticeLoadFailed(Throwable throwable);

    void onNoticeUpdateFailed(Throwable throwable);

    void onNoticeUpdated();

    /**
     * Default, empty implementations of the view callbacks.
     */
    final class NoticeViewDefaults {

        public static void onDefaultAttach(NoticeView noticeView) {
        }

        public static void onDefaultLoadError(NoticeView noticeView, Throwable throwable) {
        }

        public static void onDefaultUpdateError(NoticeView noticeView, Throwable throwable) {
        }
    }
}
