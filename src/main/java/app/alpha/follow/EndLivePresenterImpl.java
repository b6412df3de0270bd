/*
 * Fetches stop info for a user and hands it to the attached view, showing progress while the
 * request runs. endLive builds an RxJava chain that runs the config-service call on the io
 * scheduler, delivers on the Android main thread and binds the subscription to this presenter
 * through AutoDispose. Both outcomes first hide progress, then pass the bean or the error to the
 * view. Failures are also logged.
 */
package app.alpha.follow;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.bean.StopInfoBean;

import app.alpha.services.AlphaServiceLocator;
import app.presenter.PresenterLifecycle;
import app.alpha.utils.AlphaLogger;
import app.core.arch.mvp.ActionCallback;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class EndLivePresenterImpl extends PresenterLifecycle<EndLiveView> implements EndLivePresenter {
    @Override
    public <T> void handleAction(ActionCallback<T> action) {
        // no actions are handled here
    }

    /**
     * Progress is turned on here and turned off in both the success and the error consumer, so it
     * does not stay on once a reply arrives while a view is attached.
     */
    public void endLive(final long userId) {
        EndLiveView view1 = getView();
        if (view1 != null) {
            view1.setProgressShown(true);
        }

        // the second parameter keeps its default value (mask 2)
        Observable observable = AlphaConfigService.Defaults.getStopInfoWithDefaults(AlphaServiceLocator.instance.getConfigService(), userId, 0, 2, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());

        // AutoDispose ties the subscription to this presenter's scope, so neither consumer runs
        // after that scope ends and the chain is disposed.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this));
        Consumer onSuccess = new Consumer<StopInfoBean>() {
            public final void accept(StopInfoBean it) {
                EndLiveView view1 = EndLivePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }

                // getView is read again for each step, and each read is null-checked, because it
                // may return null and no call is made then.
                EndLiveView view2 = EndLivePresenterImpl.this.getView();
                if (view2 != null) {
                    view2.showStopInfo(it);
                }
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                EndLiveView view1 = EndLivePresenterImpl.this.getView();
                if (view1 != null) {
                    view1.setProgressShown(false);
                }

                EndLiveView view2 = EndLivePresenterImpl.this.getView();
                if (view2 != null) {
                    view2.onEndLiveFailed(it);
                }

                // Logging runs after the view callbacks and also runs when no view is attached.
                AlphaLogger.INSTANCE.logError("end_live", it, "audience -- endLive -- fail");
            }
        };
        proxy.subscribe(onSuccess, onError);

    }
}
