/*
 * Drives the host-side fans-club dialog. It binds a caller-supplied profile and privilege list, or
 * fetches the club info from the fans service when no profile is given. The CyvaLiaProfileDialog
 * view is built lazily from the dialog's context on first access and reused for both the dismiss
 * subscription and binding. In onAttachReady the dismiss subscription is set up before any binding
 * or request starts. Requests run on a background scheduler, results are handled on the main
 * thread, and a successful response also records the profile user's id in AccountHolder.
 */
package alpha.fans.club.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import java.util.List;

import app.alpha.admin.AccountHolder;
import app.alpha.lifecycle.DialogPresenter;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;
import app.cyvalia.data.CyvaLiaInfo;
import app.cyvalia.data.FansPrivileges;
import app.cyvalia.data.PrivilegeItem;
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
 * 主播查看粉丝团时展示的弹窗
 *
 * 如果参数传入了 [profile]，则会直接展示，不需要再次请求粉丝团信息
 */
public final class TelrorioPrivilegePresenter extends DialogPresenter<CyvaLiaProfileDialog> {
    /**
     * Kotlin property metadata for the delegated presenter property, set once in the static block.
     */
    public static final KProperty[] PRESENTER_PROPERTIES;
    /**
     * Only this field decides whether a request is needed; privileges is passed along as given.
     */
    public final CyvaLiaProfileBean profile;
    public final List<PrivilegeItem> privileges;
    public final String telrorioId;

    /**
     * Lazy holder: the first getViewPresenter call builds the view, and later calls return the
     * same one.
     */
    public final Lazy presenter$delegate;

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(TelrorioPrivilegePresenter.class), "presenter",
                "getPresenter()Lcom/lorvodex/alpha/fans/dialog/privilege/AlphaFansTelrorioPrivilegePresenter;");
        Reflection.property1(presenterProperty);
        PRESENTER_PROPERTIES = new KProperty[]{presenterProperty};
    }

    public TelrorioPrivilegePresenter(AlphaBaseCustomDialog dialog, String telrorioId, CyvaLiaProfileBean profile, List<PrivilegeItem> privileges) {
        super(dialog);
        this.telrorioId = telrorioId;
        this.profile = profile;
        this.privileges = privileges;
        this.presenter$delegate = LazyKt.lazy(new TelrorioPrivilegePresenter.ViewCreator(dialog));
    }

    @Override
    public void onAttachReady(Bundle bundle) {
        // Disposed with this presenter's scope. Each value emitted by the view's dismiss subject
        // closes the dialog, and errors are dropped by IgnoreError.
        Object autoDispose2 = getViewPresenter().getDismissSubject()
                .as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDispose2, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDispose2).subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean bool) {
                        getDialog().dismiss();
                    }
                },
                IgnoreError.INSTANCE);
        // A non-null profile skips the network request entirely.
        if (profile != null) {
            getViewPresenter().bindProfile(profile, privileges);
        } else {
            requestFansInfo();
        }
    }

    @Override
    public void onDetach() {
    }

    /**
     * Returns the single lazily created view used by onAttachReady and requestFansInfo.
     */
    @Override
    public CyvaLiaProfileDialog getViewPresenter() {
        Lazy lazy = presenter$delegate;
        KProperty property = PRESENTER_PROPERTIES[0];
        return (CyvaLiaProfileDialog) lazy.getValue();
    }

    public final void requestFansInfo() {
        // The spinner stays up until the success or error consumer below clears it.
        getDialog().setProgressShown(true);
        // The first argument is 1 here and 0 in AudiencePrivilegePresenter; telrorioId selects the
        // club.
        Observable observable =
                AlphaServiceLocator.Companion.getFansService()
                        .getCyvaLiaInfo(1, telrorioId)
                        .subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        // Tied to this presenter, so a late response after its scope ends is not handled.
        Object autoDispose = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDispose, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDispose).subscribe(
                new Consumer<CyvaLiaInfo>() {
                    @Override
                    public final void accept(CyvaLiaInfo cyvaLiaInfo) {
                        getDialog().setProgressShown(false);
                        // The profile user's id, when the response has one, is stored in
                        // AccountHolder before the view is bound.
                        if (cyvaLiaInfo != null && cyvaLiaInfo.getProfile() != null && cyvaLiaInfo.getProfile().getUser() != null) {
                            AccountHolder.instance.setStreamId(cyvaLiaInfo.getProfile().getUser().getId());
                        }
                        // Only the host section is bound. When it is missing, the spinner is still
                        // cleared but the view stays unbound.
                        if (cyvaLiaInfo != null) {
                            FansPrivileges host = cyvaLiaInfo.getHost();
                            if (host != null) {
                                getViewPresenter().bindProfile(cyvaLiaInfo.getProfile(), host.getPrivileges());
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // On failure nothing is bound; the message is only written to the alpha
                        // log channel.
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
     * No-op error consumer for the dismiss stream, so an error there is discarded.
     */
    public static final class IgnoreError<T> implements Consumer<Throwable> {
        public static final IgnoreError INSTANCE = new IgnoreError();

        IgnoreError() {
        }

        @Override
        public final void accept(Throwable throwable) {
        }
    }

    /**
     * Factory run once by the lazy holder. It casts the dialog to android.app.Dialog to get the
     * context for the new view.
     */
    public static final class ViewCreator extends Lambda<CyvaLiaProfileDialog> implements Function0<CyvaLiaProfileDialog> {
        private final AlphaBaseCustomDialog dialog;

        public ViewCreator(AlphaBaseCustomDialog alphaBaseCustomDialog) {
            super(0);
            this.dialog = alphaBaseCustomDialog;
        }

        @Override
        public final CyvaLiaProfileDialog invoke() {
            Context context = ((Dialog) dialog).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "dialog.context");
            return new CyvaLiaProfileDialog(context);
        }
    }
}
