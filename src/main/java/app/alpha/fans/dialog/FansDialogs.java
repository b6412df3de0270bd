/*
 * Opens the fans club dialogs and shows two small hints. showCyvaLiaDialog is the routing entry.
 * In fans mode it fetches club info off the main thread, receives it on the main thread, stores
 * the stream id in AccountHolder and then opens either the telrorio privilege dialog or the member
 * dialog. Outside fans mode it opens the level dialog or the audience privilege dialog directly.
 * The other static show methods each create one dialog and show it at once, with the mask
 * overloads filling defaults first. The instance methods gate a lottie animation and a popup tip
 * through DailyQuota before displaying them.
 */
package app.alpha.fans.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;
import com.lorvodex.alpha.fans.dialog.coupon.AlphaJoinFansGroupCouponDialog;
import com.lorvodex.alpha.fans.dialog.level.AlphaMyFansLevelDialog;
import com.lorvodex.alpha.fans.dialog.members.AlphaFansMemberDialog;
import com.lorvodex.alpha.fans.dialog.nameedit.AlphaCyvaLiaNameEditDialog;
import com.lorvodex.alpha.fans.dialog.privilege.AlphaFansAudiencePrivilegeDialog;
import com.lorvodex.alpha.fans.dialog.privilege.AlphaFansTelrorioPrivilegeDialog;
import com.lorvodex.alpha.ui.widget.AlphaTextView;

import java.util.List;

import app.alpha.admin.AccountHolder;
import app.cyvalia.data.CyvaLiaCoupon;
import app.cyvalia.data.CyvaLiaInfo;
import app.cyvalia.data.FansPrivileges;
import app.cyvalia.data.PrivilegeInfo;
import app.cyvalia.data.PrivilegeItem;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;
import app.core.utils.view.ViewUtils;
import app.ad.log.AppLogger;
import com.app.utils.log.LogChannel;
import app.share.theme.color.ColorUtils;
import app.share.widget.popup.tip.TipClickListener;
import app.share.widget.popup.tip.TipPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

/**
 * Static entry points that open the fans club dialogs, plus instance helpers for the lottie
 * animation and the telrorio tip.
 */
public final class FansDialogs {

    /**
     * Shared instance on which the non-static methods can be called; the class holds no instance
     * state.
     */
    public final static FansDialogs instance = new FansDialogs();

    /**
     * Show dialog based on the in/out fans club status
     */
    public static final void showCyvaLiaDialog(Context context, long roomId, boolean isFansMode, String telrorioId, boolean showFansLevel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        if (isFansMode) {
            // A context that is itself a ScopeProvider bounds the request, so it is disposed with
            // that scope. Any other context falls back to UNBOUND, and the request then runs until
            // it completes or fails.
            ScopeProvider scopeProvider = (context instanceof ScopeProvider) ? (ScopeProvider) context : ScopeProvider.UNBOUND;
            // Work runs on the work scheduler and results are observed on the main thread, which
            // the consumer needs because it shows dialogs.
            Observable to = AlphaServiceLocator.instance.getFansService().getCyvaLiaInfo(1, telrorioId)
                    .subscribeOn(SchedulerProvider.workScheduler())
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(to, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
            Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "scopeProvider");
            Object ref = scopeProvider;
            // Wrapping with autoDisposable ties the subscription to the chosen scope. A failed
            // request goes to FansInfoErrorLogger, which only logs, so no dialog opens in that
            // case.
            Object result = to.as(AutoDispose.autoDisposable((ScopeProvider) ref));
            Intrinsics.checkExpressionValueIsNotNull(result, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) result).subscribe(new Consumer<CyvaLiaInfo>() {
                @Override
                public final void accept(CyvaLiaInfo clubInfo) {
                    // The stream id is stored before either dialog is chosen, so whichever dialog
                    // opens runs after AccountHolder has been updated.
                    AccountHolder.INSTANCE.setStreamId(clubInfo.getProfile().getCyvaLia().getStreamId());
                    // Role 0 opens the telrorio privilege dialog, and any other role opens the member
                    // dialog with the same profile.
                    if (clubInfo.getProfile().getRole() == 0) {
                        CyvaLiaProfileBean bean = clubInfo.getProfile();
                        FansPrivileges privileges = clubInfo.getHost();
                        List<PrivilegeItem> list;
                        // showTelrorioPrivilegeDialog rejects a null list, so a missing host or a
                        // missing host list becomes an empty list.
                        if (privileges == null || (list = privileges.getPrivileges()) == null) list = CollectionsKt.emptyList();
                        showTelrorioPrivilegeDialog(context, telrorioId, bean, list);
                    } else {
                        showFansMemberDialog(context, roomId, isFansMode, telrorioId, clubInfo.getProfile());
                    }
                }
            }, FansInfoErrorLogger.instance);
        } else if (showFansLevel) {
            // This branch runs when not in fans mode and showFansLevel is set. The level dialog is
            // built through its defaults-filling constructor and shown without any network call.
            AlphaBaseCustomDialog dialog = new AlphaMyFansLevelDialog(context, false, 2, null);
            dialog.show();
        } else {
            // Mask 12 is 4 | 8, so the overload below replaces both clubBean and privilege with
            // null before delegating.
            showAudiencePrivilegeDialog(context, telrorioId, null, null, 12, null);
        }
    }

    /**
     * Creates the member dialog through its factory and shows it immediately. Only context and
     * telrorioId are null-checked here; profile is passed on as given.
     */
    public static final void showFansMemberDialog(Context context, long roomId, boolean clubFans, String telrorioId, CyvaLiaProfileBean profile) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        AlphaBaseCustomDialog dialog = AlphaFansMemberDialog.factory.create(context, telrorioId, roomId, clubFans, profile);
        dialog.show();
    }

    /**
     * Creates the name edit dialog prefilled from a non-null name and shows it.
     */
    public static final void showCyvaLiaNameEditDialog(Context context, String name) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        AlphaBaseCustomDialog dialog = AlphaCyvaLiaNameEditDialog.factory.create(context, name);
        dialog.show();
    }

    /**
     * privileges must be non-null, which is why the fetch path substitutes an empty list. clubBean
     * is passed on unchecked.
     */
    public static final void showTelrorioPrivilegeDialog(Context context, String telrorioId, CyvaLiaProfileBean clubBean, List<PrivilegeItem> privileges) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        Intrinsics.checkParameterIsNotNull(privileges, "privileges");
        AlphaBaseCustomDialog dialog = AlphaFansTelrorioPrivilegeDialog.factory.create(context, telrorioId, clubBean, privileges);
        dialog.show();
    }

    /**
     * clubBean and privilege are not null-checked, so the mask overload can pass null for either.
     */
    public static final void showAudiencePrivilegeDialog(Context context, String telrorioId, CyvaLiaProfileBean clubBean, PrivilegeInfo privilege) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
        AlphaBaseCustomDialog dialog = AlphaFansAudiencePrivilegeDialog.factory.create(context, telrorioId, clubBean, privilege);
        dialog.show();
    }

    /**
     * Fills defaults from a bit mask: bit 4 forces clubBean to null and bit 8 forces privilege to
     * null. For example, mask 4 keeps privilege, while mask 12 drops both.
     */
    public static void showAudiencePrivilegeDialog(Context context, String telrorioId, CyvaLiaProfileBean clubBean, PrivilegeInfo privilege, int mask, Object marker) {
        if ((mask & 4) != 0) {
            clubBean = null;
        }
        if ((mask & 8) != 0) {
            privilege = null;
        }
        showAudiencePrivilegeDialog(context, telrorioId, clubBean, privilege);
    }

    public static final void showJoinFansCouponDialog(Context context, List<CyvaLiaCoupon> coupon) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(coupon, "fansCoupon");
        AlphaBaseFullScreenDialog dialog = new AlphaJoinFansGroupCouponDialog(context, coupon);
        dialog.show();
    }

    /**
     * Bit 4 of mask resets allowVoiceAnimation to false, so mask 4 with true still passes false.
     * The call then runs the instance method on the given dialogs object.
     */
    public static void showLottieAnimation(FansDialogs dialogs, LottieAnimationView targetView, long clubV, boolean allowVoiceAnimation, int mask, Object marker) {
        if ((mask & 4) != 0) {
            allowVoiceAnimation = false;
        }
        dialogs.showLottieAnimation(targetView, clubV, allowVoiceAnimation);
    }

    /**
     * Plays the lottie animation only when DailyQuota allows it.
     *
     * @see DailyQuota#recordUsage
     */
    public final void showLottieAnimation(LottieAnimationView targetView, long clubV, boolean allowVoiceAnimation) {
        Intrinsics.checkParameterIsNotNull(targetView, "lottieView");
        // DailyQuota.recordUsage decides from clubV, the flag and true. When it returns false the
        // view keeps its current visibility and nothing plays.
        if (!DailyQuota.recordUsage(clubV, allowVoiceAnimation, true)) return;
        // The view is made visible before playAnimation so the animation is not running on a
        // hidden view.
        ViewUtils.show(targetView);
        targetView.playAnimation();
    }

    /**
     * Shows the telrorio fans club tip anchored to the target view.
     */
    public final void showTelrorioTip(View target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // A refused quota returns before any view is created, so a blocked call allocates nothing.
        if (!DailyQuota.tryAcquire()) return;

        // The text view is built from the anchor's context, not from a stored one.
        Context context = target.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "target.context");
        AlphaTextView textView = new AlphaTextView(context);
        textView.setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1);
        textView.setTextSize(14.0f);
        textView.setTextResId(R.string.alpha_fans_club_tip_telrorio);
        // At density 2.0, 15 dp gives 30 px on every side. The int cast drops fractions, so 15 dp
        // at density 2.625 gives 39.375 and is kept as 39.
        float paddingDp = (float) 15;
        // Each side converts the same 15 dp separately against the system display metrics, so all
        // four padding values come out equal.
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, resources.getDisplayMetrics());
        Resources resources1 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources1, "Resources.getSystem()");
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, resources1.getDisplayMetrics());
        Resources resources2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "Resources.getSystem()");
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, resources2.getDisplayMetrics());
        Resources resources3 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources3, "Resources.getSystem()");
        int bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, resources3.getDisplayMetrics());
        textView.setPadding(left, top, right, bottom);
        // The builder is anchored to target and given a fixed string key. It is configured with
        // the arrow, dismissal on an outside touch and the styled text view as content.
        TipPopup.Builder builder = new TipPopup.Builder(target, "alpha_fans_telrorio_tip");
        builder.setGravity(1);
        builder.showArrow();
        builder.dismissOnTouchOutside();
        builder.setContentView(textView);
        builder.setBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
        // The 23 dp corner radius is passed as a float without truncation, for example 46.0 px at
        // density 2.0, unlike the int padding above.
        float roundRadiusDp = (float) 23;
        Resources resources4 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources4, "Resources.getSystem()");
        builder.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, roundRadiusDp, resources4.getDisplayMetrics()));
        builder.setShadowEnabled(false);
        builder.showOnlyOnce();
        // The attached listener's onClick does nothing, and it is paired with false.
        builder.setOnClickListener(new EmptyClickListener(), false);
        builder.build().show(3);
    }


    /**
     * Error consumer for the club info request. It logs the throwable's message after a fixed
     * prefix on ALPHA_LOG and keeps no state, so one shared instance serves every call.
     */
    public static final class FansInfoErrorLogger implements Consumer<Throwable> {
        public final static FansInfoErrorLogger instance;

        public final void logError(Throwable t) {
            LogChannel channel = LogChannel.ALPHA_LOG;
            StringBuilder sb = new StringBuilder();
            sb.append("Get fans info failed: ");
            // A throwable without a message appends the text null, giving "Get fans info failed:
            // null".
            sb.append(t.getMessage());
            AppLogger.log(channel, sb.toString());
        }

        @Override
        public void accept(Throwable throwable) {
            logError(throwable);
        }

        static {
            FansInfoErrorLogger fansInfoErrorLogger = new FansInfoErrorLogger();
            instance = fansInfoErrorLogger;
        }
    }

    /**
     * TipClickListener whose onClick does nothing, used for the telrorio tip.
     */
    public static final class EmptyClickListener implements TipClickListener {
        @Override
        public void onClick() {
        }

    }

}
