/*
 * Sends follow and unfollow requests through the user service and turns the raw HTTP body into
 * view callbacks. Each method shows progress, runs the call on the io scheduler, observes on the
 * Android main thread and binds the subscription to this presenter with AutoDispose. On a reply it
 * hides progress and parses the body with Gson as an ApiResult of FollowBean. It then reports the
 * status string on success, or an IllegalStateException built from the message and result code on
 * failure. Stream errors and any exception inside parsing or reporting go to the matching failed
 * callback.
 */
package app.alpha.follow;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.FollowBean;

import java.io.Reader;

import app.alpha.services.AlphaServiceLocator;
import app.presenter.PresenterLifecycle;
import app.core.arch.mvp.ActionCallback;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class RedPacketPresenter extends PresenterLifecycle<RedPacketView> implements FollowPresenter {
    @Override
    public <T> void handleAction(ActionCallback<T> action) {
        // no actions are handled here
    }

    /**
     * follow and unfollow differ only in the service method, the type token and which pair of view
     * callbacks they call, so a change to one usually needs the same change in the other.
     */
    public void follow(String roomId, String aimUserId) {
        RedPacketView view1 = getView();
        if (view1 != null) {
            view1.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.instance.getUserService().follow(roomId, aimUserId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        // AutoDispose ends the subscription with this presenter's scope, so neither consumer below
        // runs after it is disposed.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this));
        Consumer onSuccess = new Consumer<ResponseBody>() {
            public final void accept(ResponseBody it) {
                RedPacketView view = RedPacketPresenter.this.getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                // Parsing sits in try, so a malformed body or a failed read is reported through
                // onFollowFailed instead of escaping the consumer.
                try {
                    Gson gson = new Gson();
                    Reader charStream = it.charStream();
                    // The token keeps the full ApiResult<FollowBean> type, so getData yields a
                    // FollowBean instead of a generic map.
                    FollowResultType followResultType = new FollowResultType();
                    ApiResult result = (ApiResult) gson.fromJson(charStream, followResultType.getType());
                    if (result.getSuccess()) {
                        RedPacketView successView = RedPacketPresenter.this.getView();
                        if (successView != null) {
                            FollowBean data = (FollowBean) result.getData();
                            String fstatus;
                            // A missing data object and a null status both become an empty string,
                            // so onFollowSucceeded never receives null.
                            if (data == null || (fstatus = data.getFstatus()) == null) {
                                fstatus = "";
                            }
                            successView.onFollowSucceeded(fstatus);
                        }

                    } else {
                        // This is a server-side failure. For example, msg "not allowed" with
                        // result 3 gives the message "not allowed [3]", and a null msg gives "
                        // [3]".
                        view = RedPacketPresenter.this.getView();
                        if (view != null) {
                            StringBuilder stringBuilder = new StringBuilder();

                            String msg = result.getMsg();
                            stringBuilder
                                    .append(msg == null ? "" : msg)
                                    .append(" [")
                                    .append(result.getResult())
                                    .append(']');
                            String message = stringBuilder.toString();
                            Exception failure = new IllegalStateException(message);
                            view.onFollowFailed(failure);
                        }
                    }
                } catch (Exception exception) {
                    RedPacketView errorView = RedPacketPresenter.this.getView();
                    if (errorView != null) {
                        errorView.onFollowFailed((Throwable) exception);
                    }
                }
            }
        };

        // For stream or transport errors, progress is hidden and the failure is reported to the
        // view before the stack trace is printed.
        Consumer onError = new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                RedPacketView view = RedPacketPresenter.this.getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                RedPacketView errorView = RedPacketPresenter.this.getView();
                if (errorView != null) {
                    errorView.onFollowFailed(it);
                }

                it.printStackTrace();
            }
        };
        proxy.subscribe(onSuccess, onError);
    }

    /**
     * Same flow as follow, but it calls unFollow, parses with UnfollowResultType and reports
     * through the unfollow callbacks.
     */
    public void unfollow(String roomId, String aimUserId) {
        RedPacketView view1 = getView();
        if (view1 != null) {
            view1.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.instance.getUserService().unFollow(roomId, aimUserId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this));
        Consumer onSuccess = new Consumer<ResponseBody>() {
            public final void accept(ResponseBody it) {
                RedPacketView view = RedPacketPresenter.this.getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                try {
                    Gson gson = new Gson();
                    Reader charStream = it.charStream();
                    // UnfollowResultType has the same ApiResult<FollowBean> shape, so data is read
                    // as FollowBean here too.
                    UnfollowResultType unfollowResultType = new UnfollowResultType();
                    ApiResult result = (ApiResult) gson.fromJson(charStream, unfollowResultType.getType());
                    if (result.getSuccess()) {
                        RedPacketView successView = RedPacketPresenter.this.getView();
                        if (successView != null) {
                            FollowBean data = (FollowBean) result.getData();
                            String fstatus;
                            // Uses the same empty-string default for a missing data object or
                            // status.
                            if (data == null || (fstatus = data.getFstatus()) == null) {
                                fstatus = "";
                            }
                            successView.onUnfollowSucceeded(fstatus);
                        }

                    } else {
                        // The message is msg followed by the result code in brackets, built as in
                        // follow.
                        view = RedPacketPresenter.this.getView();
                        if (view != null) {
                            StringBuilder stringBuilder = new StringBuilder();

                            String msg = result.getMsg();
                            stringBuilder
                                    .append(msg == null ? "" : msg)
                                    .append(" [")
                                    .append(result.getResult())
                                    .append(']');
                            String message = stringBuilder.toString();
                            Exception failure = new IllegalStateException(message);
                            view.onUnfollowFailed(failure);
                        }
                    }
                } catch (Exception exception) {
                    RedPacketView errorView = RedPacketPresenter.this.getView();
                    if (errorView != null) {
                        errorView.onUnfollowFailed((Throwable) exception);
                    }
                }
            }
        };

        // Hides progress, notifies onUnfollowFailed, then prints the stack trace.
        Consumer onError = new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                RedPacketView view = RedPacketPresenter.this.getView();
                if (view != null) {
                    view.setProgressShown(false);
                }

                RedPacketView errorView = RedPacketPresenter.this.getView();
                if (errorView != null) {
                    errorView.onUnfollowFailed(it);
                }

                it.printStackTrace();
            }
        };
        proxy.subscribe(onSuccess, onError);
    }
}
