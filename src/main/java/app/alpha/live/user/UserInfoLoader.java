/*
 * Loads two pieces of live room data for a user, the follow status and the pre-live info, and
 * reports each through a Kotlin callback on the main thread. Each fetch builds an Observable from
 * a service, runs it on the io scheduler and observes it on the main thread. It then subscribes
 * under ScopeProvider.UNBOUND, so nothing disposes it early. Success and error are handled by
 * small consumer classes that hold the callback. Each success value is forwarded, and an error
 * invokes the callback with null, so callers must handle null as a failed or empty result.
 */
package app.alpha.live.user;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import app.account.profile.UserInfo;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.api.service.AlphaUserService;
import com.lorvodex.alpha.bean.BeforeLiveInfoBean;

import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.platform.thread.SchedulerProvider;
import app.share.provider.lookup.ServiceLocator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

/**
 * 用户信息加载器，负责加载直播间所需的用户信息
 * - 关注状态
 * - 直播前配置信息
 */
public final class UserInfoLoader {

    /**
     * 获取用户关注状态
     * @param userId 用户ID
     * @param callBack 结果回调
     */
    public final void fetchFollowStatus(String userId, Function1<? super String, Unit> callBack) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");

        // The user service is found through ServiceLocator by its class, and its getUserInfo
        // result supplies the follow status.
        Observable to = ServiceLocator.getService(AlphaUserService.class)
                .getUserInfo(userId)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(to, "Skynet.getServiceV2(Alph\u2026dSchedulers.mainThread())");

        // UNBOUND means no lifecycle binding, so the callback may still fire after the caller's
        // screen is gone.
        Object ref = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(ref, "ScopeProvider.UNBOUND");
        // Successes are mapped to the follow status by FollowStatusConsumer. Errors become a null
        // callback through FollowStatusErrorConsumer.
        Object result = to.as(AutoDispose.autoDisposable((ScopeProvider) ref));
        Intrinsics.checkExpressionValueIsNotNull(result, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) result).subscribe(new FollowStatusConsumer(callBack), new FollowStatusErrorConsumer(callBack));
    }

    /**
     * 获取直播前配置信息
     * @param userId 用户ID
     * @param callBack 结果回调
     */
    public final void fetchBeforeLiveInfo(String userId, Function1<? super BeforeLiveInfoBean, Unit> callBack) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");

        // The config service is called through the Defaults helper with 0, userId and mask 1.
        Observable to = AlphaConfigService.Defaults
                .getBeforeLiveRoomEventWithDefaults(AlphaServiceLocator.instance.getConfigService(), 0, userId, 1, null)
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(to, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");

        // This is the same UNBOUND scoping as fetchFollowStatus, so this request also outlives any
        // caller lifecycle.
        Object ref = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(ref, "ScopeProvider.UNBOUND");
        Object result = to.as(AutoDispose.autoDisposable((ScopeProvider) ref));
        Intrinsics.checkExpressionValueIsNotNull(result, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) result)
                .subscribe(new BeforeLiveConsumer(callBack), new EndLiveErrorConsumer(callBack));
    }

    // 关注状态消费者
    public static final class FollowStatusConsumer<T> implements Consumer<UserInfo> {
        /**
         * A raw Function1 holds the caller's callback. The class's type parameter plays no part in
         * it.
         */
        private final Function1 callBack;

        public FollowStatusConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        @Override
        public final void accept(UserInfo followInfo) {
            // A null UserInfo becomes a null callback argument; otherwise the value from
            // getFstatus is passed as-is.
            callBack.invoke(followInfo != null ? followInfo.getFstatus() : null);
        }
    }

    // 关注状态错误消费者
    public static final class FollowStatusErrorConsumer<T> implements Consumer<Throwable> {
        private final Function1 callBack;

        public FollowStatusErrorConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        public final void handleError(Throwable throwable) {
            // The error is dropped and the callback gets null; unlike EndLiveErrorConsumer,
            // nothing is logged.
            callBack.invoke(null);
        }

        @Override
        public void accept(Throwable t) {
            handleError(t);
        }
    }

    // 直播前信息消费者
    public static final class BeforeLiveConsumer<T> implements Consumer<BeforeLiveInfoBean> {
        private final Function1 callBack;

        public BeforeLiveConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        @Override
        public final void accept(BeforeLiveInfoBean info) {
            // The bean is passed through unchanged, with no null check.
            callBack.invoke(info);
        }
    }

    // 直播前错误消费者
    public static final class EndLiveErrorConsumer<T> implements Consumer<Throwable> {
        private final Function1 callBack;

        public EndLiveErrorConsumer(Function1 callBack) {
            this.callBack = callBack;
        }

        public final void handleEndLiveError(Throwable throwable) {
            // The callback runs before logging under the "end_live" tag, so if the callback
            // throws, the log line is never written.
            callBack.invoke(null);
            AlphaLogger.INSTANCE.logError("end_live", throwable, "audience -- endLive -- fail");
        }

        @Override
        public void accept(Throwable t) {
            handleEndLiveError(t);
        }
    }
}
