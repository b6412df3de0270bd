/*
 * Sends make-admin and cancel-admin requests through the user service and reports the results to
 * the attached AdminView. Each call shows progress, runs the request on the background scheduler,
 * delivers on the main thread and hides progress on every outcome. Subscriptions are bound to the
 * presenter's lifecycle through AutoDispose. The view is fetched again at each step because it may
 * detach while a request runs.
 */
package app.alpha.admin;

import com.google.gson.Gson;
import com.lorvodex.alpha.bean.ApiResult;

import app.core.arch.mvp.ActionCallback;
import app.presenter.PresenterLifecycle;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

public final class AdminPresenter extends PresenterLifecycle<AdminView>
    implements AdminContract {

    /**
     * The response body is parsed as ApiResult. Its success flag, result code and message (null
     * becomes "") are forwarded with the caller's type.
     */
    public void makeAdmin2(final long hostUserId, String aimUserId, final int type) {
        AdminView view = getView();
        if (view != null) {
            view.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.INSTANCE.getUserService()
            .makeAdmin(hostUserId, aimUserId, type)
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread());
        // Disposes the subscription when the presenter's lifecycle scope ends, so late results are
        // dropped.
        Object as = observable.as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ResponseBody>() {
            @Override
            public final void accept(ResponseBody rawBody) {
                AdminView view = getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                try {
                    // A new Gson is built for each response, and the body is read as a character
                    // stream.
                    ApiResult res =  new Gson().
                        fromJson(rawBody.charStream(), ApiResult.class);
                    AdminView adminView = getView();
                    if (adminView == null) {
                        // With no view attached, the parsed result is dropped silently.
                        return;
                    }
                    adminView.onMakeAdminResult(res.getSuccess(), res.getResult(),
                        res.getMsg() != null ? res.getMsg() : "",
                        type);

                } catch (Exception e) {
                    AdminView adminView = getView();
                    if (adminView != null) {
                        adminView.onMakeAdminError(e);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                AdminView view = getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                AdminView adminView = getView();
                if (adminView != null) {
                    adminView.onMakeAdminError(it);
                }
                it.printStackTrace();
            }
        });
    }

    /**
     * The response is never inspected: any emitted item counts as success and only echoes the
     * caller's type back.
     */
    public void cancelAdmin2(final long hostUserId, String aimUserId, final int type) {
        AdminView view = getView();
        if (view != null) {
            view.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.INSTANCE.getUserService()
            .cancelAdmin(hostUserId, aimUserId, type)
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread());
        Object as = observable.as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                AdminView view = getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                AdminView adminView = getView();
                if (adminView != null) {
                    adminView.onCancelAdminSuccess(type);
                }
            }
        }, new Consumer<Throwable>() {
            // Mirrors the make-admin error path but reports through onCancelAdminError.
            @Override
            public final void accept(Throwable it) {
                AdminView view = getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                AdminView adminView = getView();
                if (adminView != null) {
                    adminView.onCancelAdminError(it);
                }
                it.printStackTrace();
            }
        });

    }

    /**
     * No actions are handled, so every action passed here is ignored.
     */
    @Override
    public <T> void handleAction(ActionCallback<T> action) {
    }

}
