/*
 * Sends link and PK stream-merge results to the link service and only logs failures. Each call
 * builds an Observable from the service, subscribes on the io scheduler and observes on the
 * Android main thread. The subscription is bound to the given ScopeProvider through AutoDispose,
 * so it is disposed when that scope ends. Shared consumer singletons with no fields handle the
 * results: success consumers do nothing, and error consumers log under the
 * "AlphaTelrorioPresenter" tag.
 */
package alpha.telrorio.presenter;

import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.platform.thread.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.bean.ApiResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaTelrorioPresenter {
    /**
     * 发送连麦合流结果
     */
    public final void sendLinkMergeResult2(ScopeProvider provider, String linkId, int mergeResult) {
        // Provider and linkId are checked before the request is built, so a null stops the call
        // before the service is reached.
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        // subscribeOn runs the request on the io scheduler. observeOn delivers the result to the
        // main thread, which is where the consumers run.
        Observable observable = AlphaServiceLocator.instance.getLinkService().sendLinkMergeResult(linkId, mergeResult).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.linkServ\u2026dSchedulers.mainThread())");
        // Binding to the provider through AutoDispose disposes the subscription when the scope
        // ends. Without it, a late result would still reach the consumers after that scope is
        // gone.
        Object as = observable.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(LinkMergeSuccessConsumer.INSTANCE, LinkMergeErrorConsumer.INSTANCE);
    }

    /**
     * 发送pk合流结果
     */
    public final void sendPkMergeResult2(ScopeProvider provider, String pkId, String linkId, int mergeResult) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        // Same pipeline as the link variant, except that both pkId and linkId are passed to the
        // service.
        Observable observable = AlphaServiceLocator.instance.getLinkService().sendPkMergeResult(pkId, linkId, mergeResult).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.linkServ\u2026dSchedulers.mainThread())");
        Object as = observable.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(PkMergeSuccessConsumer.INSTANCE, PkMergeErrorConsumer.INSTANCE);
    }

    /**
     * The result is discarded; accept has an empty body, so a success changes no state.
     */
    public static final class LinkMergeSuccessConsumer<T> implements Consumer<ApiResult<Object>> {
        public static final LinkMergeSuccessConsumer INSTANCE = new LinkMergeSuccessConsumer();

        @Override
        public final void accept(ApiResult<Object> apiResult) {
        }
    }

    /**
     * Failures are only logged under the "AlphaTelrorioPresenter" tag. They are not retried and not
     * surfaced to the caller.
     */
    public static final class LinkMergeErrorConsumer<T> implements Consumer<Throwable> {
        public static final LinkMergeErrorConsumer INSTANCE = new LinkMergeErrorConsumer();

        /**
         * Hands the throwable to the logger together with a fixed message naming the failed
         * operation.
         */
        public final void logLinkMergeError(Throwable throwable) {
            AlphaLogger.INSTANCE.error("AlphaTelrorioPresenter", throwable, "sendLinkMergeResult fail");
        }

        @Override
        public void accept(Throwable throwable) {
            logLinkMergeError(throwable);
        }
    }

    /**
     * Like the link success consumer, it discards the PK merge result and changes no state.
     */
    public static final class PkMergeSuccessConsumer<T> implements Consumer<ApiResult<Object>> {
        public static final PkMergeSuccessConsumer INSTANCE = new PkMergeSuccessConsumer();

        @Override
        public final void accept(ApiResult<Object> apiResult) {
        }
    }

    /**
     * Mirrors LinkMergeErrorConsumer but logs "sendPkMergeResult fail", so the two failures can be
     * told apart in the log.
     */
    public static final class PkMergeErrorConsumer<T> implements Consumer<Throwable> {
        public static final PkMergeErrorConsumer INSTANCE = new PkMergeErrorConsumer();

        public final void logPkMergeError(Throwable throwable) {
            AlphaLogger.INSTANCE.error("AlphaTelrorioPresenter", throwable, "sendPkMergeResult fail");
        }

        @Override
        public void accept(Throwable throwable) {
            logPkMergeError(throwable);
        }
    }

    /**
     * Shared instance. The class has no fields, so sharing it carries no state between calls.
     */
    public static final AlphaTelrorioPresenter INSTANCE = new AlphaTelrorioPresenter();
}
