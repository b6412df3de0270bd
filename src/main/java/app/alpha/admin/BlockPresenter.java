/*
 * Blocks or unblocks a user through the user service and reports the outcome to the attached
 * RoomCallback. Both methods show progress, run on the background scheduler, deliver on the main
 * thread and dispose with the presenter lifecycle. A successful block calls onRoomEnded and a
 * successful unblock calls onRoomStarted. Block failures go to onRoomError and unblock failures to
 * onRoomWarning, with the server's result code or 0 plus the throwable.
 */
package app.alpha.admin;

import com.google.gson.Gson;
import com.lorvodex.alpha.bean.ApiResult;

import app.presenter.PresenterLifecycle;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

public final class BlockPresenter extends PresenterLifecycle<RoomCallback>
    implements RoomCallbackSource {

    /**
     * The parsed ApiResult success flag picks between onRoomEnded and onRoomError.
     */
    public void blockUser(final long hostUserId, String aimUserId) {
        RoomCallback roomCallback = (RoomCallback) getView();
        if (roomCallback != null) {
            roomCallback.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.INSTANCE.getUserService()
            .blockSend(hostUserId, aimUserId)
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread());
        // Disposes the subscription when the presenter's lifecycle ends.
        Object as = observable.as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ResponseBody>() {
            @Override
            public final void accept(ResponseBody rawBody) {
                try {
                    ApiResult res = (ApiResult) new Gson().
                        fromJson(rawBody.charStream(), ApiResult.class);
                    if (res.getSuccess()) {
                        RoomCallback roomCallback = (RoomCallback) getView();
                        if (roomCallback != null) {
                            roomCallback.onRoomEnded();
                        }
                    } else {
                        RoomCallback roomCallback = (RoomCallback) getView();
                        if (roomCallback != null) {
                            // When the server reports failure, its result code is passed with a
                            // null throwable.
                            roomCallback.onRoomError(res.getResult(), null);
                        }
                    }
                } catch (Exception e) {
                    RoomCallback roomCallback = (RoomCallback) getView();
                    if (roomCallback != null) {
                        roomCallback.onRoomError(0, e);
                    }
                }
                // This sits outside the try, so progress is hidden after every branch, including
                // the catch.
                RoomCallback roomCallback = (RoomCallback) getView();
                if (roomCallback != null) {
                    roomCallback.setProgressShown(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // On a request error, progress is hidden before the error is reported, which is
                // the reverse of the success path.
                RoomCallback roomCallback = (RoomCallback) getView();
                if (roomCallback != null) {
                    roomCallback.setProgressShown(false);
                }
                RoomCallback callback = (RoomCallback) getView();
                if (callback != null) {
                    callback.onRoomError(0, it);
                }
                it.printStackTrace();
            }
        });
    }

    /**
     * Mirrors blockUser against cancelBlockSend. Success calls onRoomStarted, and every failure is
     * reported as a warning, not an error.
     */
    public void unblockUser(final long hostUserId, String aimUserId) {
        RoomCallback roomCallback = (RoomCallback) getView();
        if (roomCallback != null) {
            roomCallback.setProgressShown(true);
        }

        Observable observable = AlphaServiceLocator.INSTANCE.getUserService()
            .cancelBlockSend(hostUserId, aimUserId)
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread());
        Object as = observable.as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ResponseBody>() {
            @Override
            public final void accept(ResponseBody rawBody) {
                try {
                    ApiResult res = (ApiResult) new Gson().
                        fromJson(rawBody.charStream(), ApiResult.class);
                    if (res.getSuccess()) {
                        RoomCallback roomCallback = (RoomCallback) getView();
                        if (roomCallback != null) {
                            roomCallback.onRoomStarted();
                        }
                    } else {
                        RoomCallback roomCallback = (RoomCallback) getView();
                        if (roomCallback != null) {
                            // When the server reports failure, its result code is passed with a
                            // null throwable.
                            roomCallback.onRoomWarning(res.getResult(), null);
                        }
                    }
                } catch (Exception e) {
                    // Parse or callback exceptions become a warning with code 0.
                    RoomCallback roomCallback = (RoomCallback) getView();
                    if (roomCallback != null) {
                        roomCallback.onRoomWarning(0, e);
                    }
                }
                // Runs after every branch above, so progress is always hidden once the response is
                // handled.
                RoomCallback roomCallback = (RoomCallback) getView();
                if (roomCallback != null) {
                    roomCallback.setProgressShown(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Request errors hide progress, report a warning with code 0 and print the stack
                // trace.
                RoomCallback roomCallback = (RoomCallback) getView();
                if (roomCallback != null) {
                    roomCallback.setProgressShown(false);
                }
                RoomCallback callback = (RoomCallback) getView();
                if (callback != null) {
                    callback.onRoomWarning(0, it);
                }
                it.printStackTrace();
            }
        });

    }
}
