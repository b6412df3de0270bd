/*
 * Issues the requests a viewer needs for a live room: joining by user id or by room id, the
 * audience config, the recommended list and the room's events. Each request runs on an io or
 * network scheduler, delivers on the main thread and is tied to this presenter's AutoDispose
 * scope. Both join methods parse the raw body with Gson and report through the shared roomCallback
 * and errorCallback fields, which must be set beforehand or results are dropped.
 * loadAudienceConfig stores the view limit and cooldown from the config and, depending on the
 * viewed seconds held by FansTextFormatter, may chain into loadRecommendEmcees, which replaces
 * recommendList.
 */
package alpha.playback.presenter;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.api.service.AlphaUserService;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.AudienceConfig;
import com.lorvodex.alpha.bean.AudienceRecommend;
import com.lorvodex.alpha.bean.LiveEventBean;
import com.lorvodex.alpha.bean.LiveRecommendTelrorio;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.RecommendTelrorio;

import java.util.ArrayList;
import java.util.List;

import app.presenter.LifecyclePresenter;
import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.live.utils.FansTextFormatter;
import lib.common.net.tag.RequestTag;
import app.core.platform.thread.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 直播间推荐列表请求Presenter
 */
public final class RoomRecommendPresenter extends LifecyclePresenter implements Marker {
    /**
     * Starts empty and is replaced wholesale by a successful recommend load; it keeps its old
     * contents when a response has no recommendation or the request fails.
     */
    public List<RecommendTelrorio> recommendList = new ArrayList();
    /**
     * Default until loadAudienceConfig applies the config value; it is only stored here and read
     * back through getMaxViewSeconds.
     */
    public int maxViewSeconds = 60;
    /**
     * Default until loadAudienceConfig sets it to the config's cooldown seconds times 1000.
     */
    public int coolDownMillis = 7200;

    /**
     * Shared by loadRoomByUserId and joinRoomByRoomId; while it is null the parsed result is
     * dropped.
     */
    public Function1<? super ApiResult<LiveRoomBean>, Unit> roomCallback;
    /**
     * Receives parse failures and request errors from both join methods; while it is null they are
     * dropped.
     */
    public Function1<? super Throwable, Unit> errorCallback;

    public final void setCoolDownMillis(int millis) {
        this.coolDownMillis = millis;
    }


    /**
     * Requests the recommended list for userId2 and replaces recommendList only when hasRecommend
     * is true and the list is non-null; errors are swallowed, so a failure leaves the previous
     * list.
     */
    public void loadRecommendEmcees(final long userId2) {
        Observable observable = AlphaUserService.AlphaUserServiceDefaults.getRecommendTelrorioList(AlphaServiceLocator.INSTANCE.getUserService(), userId2, 0, 2, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object observable2 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) observable2).subscribe(new Consumer<LiveRecommendTelrorio>() {
            public final void accept(LiveRecommendTelrorio liveRecommendTelrorio) {
                boolean hasRecommend = liveRecommendTelrorio.getHasRecommend();
                if (!hasRecommend || liveRecommendTelrorio.getRecommendList() == null) {
                    return;
                }
                setRecommendList(liveRecommendTelrorio.getRecommendList());
            }
        }, DefaultErrorConsumer.INSTANCE);
    }

    /**
     * Ignores every error, so a failed recommend request changes nothing.
     */
    public static final class DefaultErrorConsumer<T> implements Consumer<Throwable> {
        public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

        public final void accept(Throwable error) {
        }

        public DefaultErrorConsumer() {
        }
    }

    /**
     * Joins by user id and parses the raw body itself into ApiResult<LiveRoomBean>.
     */
    public void loadRoomByUserId(String userId, String pageSource) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(pageSource, "pageSource");
        Observable observable = AlphaConfigService.Defaults.joinRoomByUserIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), userId, null, pageSource, null, 10, null)
                .subscribeOn(SchedulerProvider.network())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object observable2 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) observable2)
                .subscribe(new Consumer<ResponseBody>() {

                    public final void accept(ResponseBody body) {
                        // The callback runs inside the try, so an exception thrown by roomCallback
                        // is also reported through errorCallback.
                        try {
                            ApiResult apiResult = (ApiResult) new Gson().fromJson(body.charStream(), new UserRoomBeanTypeToken().getType());
                            Function1<ApiResult<LiveRoomBean>, Unit> roomCallback = getRoomCallback();
                            if (roomCallback == null) {
                                return;
                            } else {
                                Intrinsics.checkExpressionValueIsNotNull(apiResult, "currentRoomBean");
                                roomCallback.invoke(apiResult);
                            }
                        } catch (Exception e) {
                            Function1<Throwable, Unit> errorCallback = RoomRecommendPresenter.this.getErrorCallback();
                            if (errorCallback != null) {
                                errorCallback.invoke(e);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    // Request failures go to the same errorCallback as parse failures.
                    public final void accept(Throwable error) {
                        Function1<Throwable, Unit> errorCallback = getErrorCallback();
                        if (errorCallback != null) {
                            Intrinsics.checkExpressionValueIsNotNull(error, "it");
                            errorCallback.invoke(error);
                        }
                    }
                });
    }

    /**
     * Passes the config to callBack first, then applies its recommend section when present;
     * failures are silenced and callBack is not called.
     */
    public void loadAudienceConfig(long userId, Function1<? super AudienceConfig, Unit> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Observable observable = AlphaServiceLocator.INSTANCE.getConfigService().getRoomConfig()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object observable2 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) observable2).subscribe(new Consumer<AudienceConfig>() {
            public final void accept(AudienceConfig audienceConfig) {
                Intrinsics.checkExpressionValueIsNotNull(audienceConfig, "config");
                callBack.invoke(audienceConfig);
                AudienceRecommend recommend = audienceConfig.getRecommend();
                if (recommend != null) {
                    setMaxViewSeconds(recommend.getMaxViewSeconds());
                    // Seconds become milliseconds in int arithmetic; e.g. 3600 gives 3600000,
                    // while more than 2147483 seconds overflows.
                    setCoolDownMillis(recommend.getCoolDownSeconds() * 1000);
                    // Set by PlaybackPresenter when the float window opens; e.g. 1800 viewed
                    // seconds against a 3600000 cooldown gives 1800000, which is below it, so no
                    // request is made.
                    long viewedSeconds = FansTextFormatter.INSTANCE.getViewedSeconds();
                    // Recommendations load when viewedSeconds is zero or negative, or, in
                    // milliseconds, not below getCoolDownMillis(). Values in between skip the request.
                    if (viewedSeconds <= 0 || viewedSeconds * 1000 >= getCoolDownMillis()) {
                        loadRecommendEmcees(userId);
                    }
                }
            }
        }, SilentErrorConsumer.INSTANCE);
    }

    /**
     * Drops config errors without calling the caller's callback.
     */
    public static final class SilentErrorConsumer<T> implements Consumer<Throwable> {
        public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

        public final void accept(Throwable error) {
        }

        public SilentErrorConsumer() {
        }
    }

    /**
     * Same flow as loadRoomByUserId but by room id; the time from this call to the response is
     * logged in milliseconds under NET-APM-ALPHA.
     */
    public void joinRoomByRoomId(long roomId, String pageSource) {
        Intrinsics.checkParameterIsNotNull(pageSource, "pageSource");
        // Captured before subscribing so the log covers the whole round trip.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        Observable observable = AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), roomId, null, pageSource, null, 10, null)
                .subscribeOn(SchedulerProvider.network())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object observable2 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) observable2)
                .subscribe(new Consumer<ResponseBody>() {
                    public final void accept(ResponseBody body) {
                        AlphaLogger.INSTANCE.log("NET-APM-ALPHA", null, "joinRoomByRoomId -- " + (SystemClock.elapsedRealtime() - elapsedRealtime));
                        try {
                            ApiResult apiResult = (ApiResult) new Gson().fromJson(body.charStream(), new RoomBeanTypeToken().getType());
                            Function1<ApiResult<LiveRoomBean>, Unit> roomCallback = getRoomCallback();
                            if (roomCallback == null) {
                                return;
                            } else {
                                Intrinsics.checkExpressionValueIsNotNull(apiResult, "currentRoomBean");
                                roomCallback.invoke(apiResult);
                            }
                        } catch (Exception e) {
                            Function1<Throwable, Unit> errorCallback = RoomRecommendPresenter.this.getErrorCallback();
                            if (errorCallback != null) {
                                errorCallback.invoke(e);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    public final void accept(Throwable error) {
                        Function1<Throwable, Unit> errorCallback = getErrorCallback();
                        if (errorCallback != null) {
                            Intrinsics.checkExpressionValueIsNotNull(error, "it");
                            errorCallback.invoke(error);
                        }
                    }
                });
    }

    /**
     * Passes the event list to callBack on success and null on failure, so callers must treat null
     * as an error.
     */
    public void loadLiveEvents(long roomId, Function1<? super List<LiveEventBean>, Unit> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        Observable observable = AlphaConfigService.Defaults.getLiveRoomEventWithDefaults(AlphaServiceLocator.INSTANCE.getConfigService(), roomId, (RequestTag) null, 2, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object observable2 = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(observable2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) observable2)
                .subscribe(new RecommendListConsumer(callBack), new RecommendErrorConsumer(callBack));
    }

    public static final class RecommendListConsumer<T> implements Consumer<List<? extends LiveEventBean>> {
        public final Function1 callBack;

        public RecommendListConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        public final void accept(List list) {
            this.callBack.invoke(list);
        }
    }

    public static final class RecommendErrorConsumer<T> implements Consumer<Throwable> {
        public final Function1 callBack;

        public RecommendErrorConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        @Override
        public final void accept(Throwable error) {
            // Passes null rather than the error, so the cause does not reach the caller.
            this.callBack.invoke(null);
        }
    }

    public final void setMaxViewSeconds(int seconds) {
        this.maxViewSeconds = seconds;
    }

    public final int getMaxViewSeconds() {
        return this.maxViewSeconds;
    }

    public final int getCoolDownMillis() {
        return this.coolDownMillis;
    }

    public final List<RecommendTelrorio> getRecommendList() {
        return this.recommendList;
    }

    /**
     * Rejects null; loadRecommendEmcees checks for null before calling it.
     */
    public final void setRecommendList(List<RecommendTelrorio> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.recommendList = list;
    }

    public final void setErrorCallback(Function1<? super Throwable, Unit> callback) {
        this.errorCallback = callback;
    }

    public final void setRoomCallback(Function1<? super ApiResult<LiveRoomBean>, Unit> callback) {
        this.roomCallback = callback;
    }

    /**
     * Both getters cast the stored wildcard types to the concrete types that invoke needs.
     */
    public final Function1<Throwable, Unit> getErrorCallback() {
        return (Function1<Throwable, Unit>) this.errorCallback;
    }

    public final Function1<ApiResult<LiveRoomBean>, Unit> getRoomCallback() {
        return (Function1<ApiResult<LiveRoomBean>, Unit>) this.roomCallback;
    }


    /**
     * TypeToken subclasses keep the generic ApiResult<LiveRoomBean> type available to Gson at
     * runtime; both tokens resolve to the same type.
     */
    public static final class RoomBeanTypeToken extends TypeToken<ApiResult<LiveRoomBean>> {
    }

    public static final class UserRoomBeanTypeToken extends TypeToken<ApiResult<LiveRoomBean>> {
    }
}
