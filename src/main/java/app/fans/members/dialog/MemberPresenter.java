/*
 * Drives the fans member dialog. On attach it subscribes to the view's load-more and dismiss
 * streams, shows the profile it was given or fetches one, and requests the first member page.
 * Paging state lives in page and hasNoMoreData, which only the success callback of loadMembers
 * changes. Requests run on a background scheduler and deliver results on the Android main thread,
 * so the view and the paging fields are updated there.
 */
package app.fans.members.dialog;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import app.alpha.services.AlphaServiceLocator;
import app.alpha.lifecycle.DialogPresenter;
import app.cyvalia.data.CyvaLiaInfo;
import app.cyvalia.data.CyvaLiaMembers;
import app.core.platform.thread.SchedulerProvider;
import app.ad.log.AppLogger;
import com.app.utils.log.LogChannel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Loads a fans club profile and a paged member list into CyvaLiaMemberDialog. Every subscription
 * is bound to this presenter's lifecycle through AutoDispose.
 */
public final class MemberPresenter extends DialogPresenter<CyvaLiaMemberDialog> {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Set once a page comes back empty and never reset, so loadMembers does nothing for the rest
     * of this presenter's life.
     */
    public boolean hasNoMoreData;
    /**
     * 1-based number of the next page to request. It advances only when a response arrives, not
     * when the request is sent, so two calls made before a response ask for the same page.
     */
    public int page;
    /**
     * Lazy holder of the CyvaLiaMemberDialog view; PresenterFactory creates it on the first
     * getViewPresenter call.
     */
    public final Lazy presenter$delegate;
    public final long clubId;
    public final String telrorioId;
    public final boolean isPreview;
    public final CyvaLiaProfileBean cyvaLiaProfile;

    static {
        PropertyReference1Impl presenter = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MemberPresenter.class), "presenter",
                "getPresenter()Lcom/lorvodex/alpha/fans/dialog/members/AlphaFansMemberPresenter;");
        Reflection.property1(presenter);
        $$delegatedProperties = new KProperty[]{presenter};
        new Companion(null);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public CyvaLiaMemberDialog getViewPresenter() {
        // The first call builds the view from the dialog's context, and later calls return that
        // same instance.
        Lazy lazy = this.presenter$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (CyvaLiaMemberDialog) lazy.getValue();
    }

    public final void loadCyvaLiaInfo() {
        // The profile is bound on the main thread. If the request fails, LogErrorConsumer only
        // logs it, so the view keeps whatever profile it already showed.
        Observable request = AlphaServiceLocator.instance.getFansService().getCyvaLiaInfo(1, MemberPresenter.this.telrorioId).subscribeOn(SchedulerProvider.background()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(request, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object subscribeProxy = request.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) subscribeProxy).subscribe(new Consumer<CyvaLiaInfo>() {
            @Override
            public void accept(CyvaLiaInfo info) {
                MemberPresenter.this.getViewPresenter().bindProfile(info.getProfile());
            }
        }, LogErrorConsumer.INSTANCE);
    }

    public final void loadMembers() {
        if (!this.hasNoMoreData) {
            // Progress is shown before the request, and both the success and the error callbacks
            // hide it again.
            MemberPresenter.this.getDialog().setProgressShown(true);
            // Pages hold 10 members. Example: page 1 returns 10 members, so page becomes 2. The
            // next load asks for page 2; if that page is empty, hasNoMoreData turns true, page
            // becomes 3 and the empty list still goes to addFansInfos.
            Observable request = AlphaServiceLocator.instance.getFansService().getCyvaLiaMembers(MemberPresenter.this.clubId, MemberPresenter.this.telrorioId, MemberPresenter.this.page, 10).subscribeOn(SchedulerProvider.background()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(request, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
            Object subscribeProxy = request.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) subscribeProxy).subscribe(new Consumer<CyvaLiaMembers>() {
                @Override
                public void accept(CyvaLiaMembers members) {
                    MemberPresenter.this.getDialog().setProgressShown(false);
                    if (members.getFansList().isEmpty()) {
                        AppLogger.log(LogChannel.ALPHA_LOG, "has no more fans member data");
                        MemberPresenter.this.hasNoMoreData = true;
                    }
                    MemberPresenter.this.page = MemberPresenter.this.page + 1;
                    MemberPresenter.this.getViewPresenter().addFansInfos(members.getFansList());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // On failure page and hasNoMoreData stay unchanged, so the next load-more
                    // event retries the same page.
                    MemberPresenter.this.getDialog().setProgressShown(false);
                    LogChannel channel = LogChannel.ALPHA_LOG;
                    StringBuilder sb = new StringBuilder();
                    sb.append("request fans failed: ");
                    sb.append(error.getMessage());
                    AppLogger.log(channel, sb.toString());
                }
            });
        }
    }

    @Override
    public void onAttachReady(Bundle bundle) {
        // Each load-more emission triggers loadMembers, and the emitted Integer is ignored. Stream
        // errors are swallowed by IgnoreErrorConsumer.
        Object loadMoreProxy = getViewPresenter().getLoadMoreObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(loadMoreProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) loadMoreProxy).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer value) {
                MemberPresenter.this.loadMembers();
            }
        }, IgnoreErrorConsumer.INSTANCE);
        // Any dismiss emission closes the dialog, whatever the Boolean value is.
        Object dismissProxy = getViewPresenter().getDismissObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(dismissProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) dismissProxy).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean dismissed) {
                MemberPresenter.this.getDialog().dismiss();
            }
        }, SilentErrorConsumer.INSTANCE);
        // A profile passed to the constructor is shown directly, and no profile request is made.
        if (this.cyvaLiaProfile != null) {
            getViewPresenter().bindProfile(this.cyvaLiaProfile);
        } else {
            loadCyvaLiaInfo();
        }
        // The first page is requested right away on both paths, so it can run at the same time as
        // loadCyvaLiaInfo.
        loadMembers();
        // Preview mode skips setting up the left button and the user-name edit binding.
        if (!this.isPreview) {
            getViewPresenter().setupLeftButton();
            getViewPresenter().bindUserNameEdit();
        }
    }

    /**
     * dialog and telrorioId must not be null, which the checks enforce, while cyvaLiaProfile may
     * be null to ask for a fetch. The lazy view is created here but not built until first use.
     */
    public MemberPresenter(AlphaBaseCustomDialog dialog, long clubId, String telrorioId, boolean isPreview, CyvaLiaProfileBean cyvaLiaProfile) {
        super(dialog);
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        this.clubId = clubId;
        this.telrorioId = telrorioId;
        this.isPreview = isPreview;
        this.cyvaLiaProfile = cyvaLiaProfile;
        this.page = 1;
        this.presenter$delegate = LazyKt.lazy(new PresenterFactory(dialog));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
