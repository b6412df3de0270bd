/*
 * The two request methods follow one pattern: the service call runs on the io scheduler, results
 * arrive on the Android main thread, and AutoDispose binds the subscription to this presenter.
 * loadNotice reads through the user service, while updateNotice writes through the config service.
 * Each outcome goes to a NoticeView callback, with getView fetched fresh each time and the call
 * skipped when it returns null.
 */
package app.alpha.telrorio.notice;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.bean.TelrorioSettingsBean;

import app.alpha.services.AlphaServiceLocator;
import app.presenter.PresenterLifecycle;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Loads and saves a user's telrorio notice text. Every request shows progress first and hides it
 * again before reporting success or failure.
 */
public final class NoticePresenterImpl extends PresenterLifecycle<NoticeView> implements NoticePresenter {

    /**
     * Reads the user's settings and passes only their notice text to showNotice; any other
     * settings fields are ignored.
     */
    public void loadNotice(long userId) {
        NoticeView view1 = getView();
        if (view1 != null) {
            view1.setProgressShown(true);
        }
        Observable subscribeBy = AlphaServiceLocator.instance.getUserService().telrorioSettingsData(userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());

        // AutoDispose disposes the subscription with this presenter's scope, so callbacks stop
        // once the scope ends.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) subscribeBy.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new Consumer<TelrorioSettingsBean>() {
            public final void accept(TelrorioSettingsBean it) {
                NoticeView view1 = NoticePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }

                NoticeView view2 = NoticePresenterImpl.this.getView();
                if (view2 != null) {
                    // A null notice becomes an empty string, so showNotice never receives null.
                    String notice = it.getNotice();
                    if (notice == null) {
                        notice = "";
                    }
                    view2.showNotice(notice);
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                NoticeView view1 = NoticePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }

                NoticeView view2 = NoticePresenterImpl.this.getView();
                if (view2 != null) {
                    view2.onNoticeLoadFailed(it);
                }
            }
        });
    }

    /**
     * Sends the new text to the config service; on success the view is told only that the update
     * happened, not the saved text.
     */
    public void updateNotice(long userId, String notice) {
        NoticeView view1 = getView();
        if (view1 != null) {
            view1.setProgressShown(true);
        }
        Observable subscribeBy = AlphaServiceLocator.instance.getConfigService().updateNotice(userId, notice)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) subscribeBy.as(AutoDispose.autoDisposable(this));
        // The emitted value is typed as Object and never read; only its arrival signals success.
        proxy.subscribe(new Consumer<Object>() {
            public final void accept(Object it) {
                NoticeView view1 = NoticePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }
                NoticeView view2 = NoticePresenterImpl.this.getView();
                if (view2 != null) {
                    view2.onNoticeUpdated();
                }
            }
        }, new Consumer<Throwable>() {
            // Update errors use their own callback, separate from load failures.
            public final void accept(Throwable it) {
                NoticeView view1 = NoticePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }
                NoticeView view2 = NoticePresenterImpl.this.getView();
                if (view2 != null) {
                    view2.onNoticeUpdateFailed(it);
                }
            }
        });
    }
}
