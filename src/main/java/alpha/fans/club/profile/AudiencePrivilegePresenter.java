/*
 * Drives the fans-club dialog shown to a viewer. It either binds a profile and privilege set
 * supplied by the caller, or fetches them from the fans service, and it closes the dialog once the
 * view reports a join attempt. The view is created lazily from the dialog's context on first
 * access, so the bind path and the join-result subscription in onAttachReady share one
 * AudiencePrivilegeView. Network work runs on a background scheduler and results are handled on
 * the main thread. Both subscriptions are tied to this presenter through AutoDispose, so they end
 * with its scope.
 */
package alpha.fans.club.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import app.alpha.lifecycle.DialogPresenter;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;
import app.cyvalia.data.CyvaLiaInfo;
import app.cyvalia.data.PrivilegeInfo;
import app.ad.log.AppLogger;
import com.app.utils.log.LogChannel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 观众点击粉丝团时展示的弹窗
 *
 * 如果参数传入了 [profile]、[privilegeInfo]，则会直接展示，不需要再次请求粉丝团信息
 */
public final class AudiencePrivilegePresenter extends DialogPresenter<AudiencePrivilegeView> {
    /**
     * Caller-supplied data. If either this or privilegeInfo is null, onAttachReady ignores both
     * and fetches fresh data instead.
     */
    public final CyvaLiaProfileBean profile;
    public final PrivilegeInfo privilegeInfo;
    /**
     * Passed as the second argument of getCyvaLiaInfo when data must be fetched.
     */
    public final String telrorioId;

    /**
     * Kotlin lazy holder. The view is built only on the first getViewPresenter call, and the same
     * instance is returned afterwards.
     */
    public final Lazy presenter$delegate;

    /**
     * Every call returns the one lazily created view, so bindProfile and observeJoinResult act on
     * the same instance.
     */
    @Override
    public AudiencePrivilegeView getViewPresenter() {
        Lazy lVar = presenter$delegate;
        KProperty property = PRESENTER_PROPERTIES[0];
        return (AudiencePrivilegeView) lVar.getValue();
    }

    /**
     * Kotlin property metadata for the delegated presenter property, filled once in the static
     * block.
     */
    public static final KProperty[] PRESENTER_PROPERTIES;

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AudiencePrivilegePresenter.class), "presenter",
                "getPresenter()Lcom/lorvodex/alpha/fans/dialog/privilege/AlphaFansAudiencePrivilegePresenter;");
        Reflection.property1(presenterProperty);
        PRESENTER_PROPERTIES = new KProperty[]{presenterProperty};
    }

    public AudiencePrivilegePresenter(AlphaBaseCustomDialog alphaBaseCustomDialog, String telrorioId, CyvaLiaProfileBean profile, PrivilegeInfo privilegeInfo) {
        super(alphaBaseCustomDialog);
        this.telrorioId = telrorioId;
        this.profile = profile;
        this.privilegeInfo = privilegeInfo;
        this.presenter$delegate = LazyKt.lazy(new ViewCreator(alphaBaseCustomDialog));
    }

    @Override
    public void onAttachReady(Bundle bundle) {
        // Both values are needed to bind without a request. For example, a non-null profile with a
        // null privilegeInfo still triggers requestFansInfo.
        if (profile == null || privilegeInfo == null) {
            requestFansInfo();
        } else {
            getViewPresenter().bindProfile(
                    this.profile,
                    privilegeInfo.getJoinPrivileges(),
                    privilegeInfo.getUpgradePrivileges(),
                    privilegeInfo.getGift()
            );
        }

        // The subscription is disposed with this presenter's scope. Each value the view emits,
        // true or not, dismisses the dialog, and errors on this stream go to IgnoreError and are
        // dropped.
        Object autoDispose2 = getViewPresenter().observeJoinResult()
                .as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDispose2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDispose2).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean bool) {
                        getDialog().dismiss();
                    }
                },
                IgnoreError.INSTANCE
        );
    }

    @Override
    public void onDetach() {
    }

    public final void requestFansInfo() {
        // The spinner stays up until one of the two consumers below clears it, on success or on
        // failure.
        getDialog().setProgressShown(true);
        // The first argument is 0 here and 1 in TelrorioPrivilegePresenter; telrorioId selects the club.
        Observable observable = AlphaServiceLocator.Companion.getFansService()
                .getCyvaLiaInfo(0, this.telrorioId).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        // Bound to this presenter, so a response arriving after its scope ends is not delivered.
        Object autoDispose = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDispose, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDispose).subscribe(
                new Consumer<CyvaLiaInfo>() {
                    @Override
                    public final void accept(CyvaLiaInfo cyvaLiaInfo) {
                        // The spinner is cleared first, so it goes away even when the response
                        // carries nothing to bind.
                        getDialog().setProgressShown(false);
                        if (cyvaLiaInfo != null) {
                            PrivilegeInfo audience = cyvaLiaInfo.getViewer();
                            // Only the viewer section is used. When it is missing, nothing is
                            // bound and the view keeps whatever it showed before.
                            if (audience != null) {
                                getViewPresenter().bindProfile(
                                        cyvaLiaInfo.getProfile(),
                                        audience.getJoinPrivileges(),
                                        audience.getUpgradePrivileges(),
                                        audience.getGift()
                                );
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // On failure the view is left unbound and the message is only logged to
                        // the alpha log channel.
                        getDialog().setProgressShown(false);
                        LogChannel logChannel = LogChannel.ALPHA_LOG;
                        StringBuilder sb = new StringBuilder();
                        sb.append("request fans failed: ");
                        sb.append(throwable.getMessage());
                        AppLogger.log(logChannel, sb.toString());
                    }
                }
        );
    }

    /**
     * Factory handed to LazyKt.lazy. It runs once and builds the view from the dialog's context,
     * which needs the dialog to be an android.app.Dialog for the cast to succeed.
     */
    public static final class ViewCreator extends Lambda<AudiencePrivilegeView> implements Function0<AudiencePrivilegeView> {
        private final AlphaBaseCustomDialog dialog;

        public ViewCreator(AlphaBaseCustomDialog alphaBaseCustomDialog) {
            super(0);
            this.dialog = alphaBaseCustomDialog;
        }

        @Override
        public final AudiencePrivilegeView invoke() {
            Context context = ((Dialog) dialog).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "dialog.context");
            return new AudiencePrivilegeView(context);
        }
    }

    /**
     * Error consumer that does nothing, so an error on the join-result stream is discarded.
     */
    public static final class IgnoreError<T> implements Consumer<Throwable> {
        public static final IgnoreError INSTANCE = new IgnoreError();

        IgnoreError() {
        }

        @Override
        public final void accept(Throwable throwable) {
        }
    }
}
