/*
 * Builds and runs the viewer-side fans-club panel. It shows the host's avatar, club name and fan
 * count, two horizontal lists of join and upgrade privileges, and a join button priced from the
 * welcome gift. Data arrives only through bindProfile, which also stores the gift that later click
 * handlers read. Tapping the gift button checks the coin balance, then either opens the recharge
 * panel or asks for confirmation, and confirming calls the fans service to join. After a join
 * response is handled, a true value goes out on joinResultSubject, which the owning presenter uses
 * to close its dialog. Shared room state in AccountHolder is read for the request and updated on
 * success.
 */
package alpha.fans.club.profile;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaAlertDialog;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager;
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity;
import com.lorvodex.alpha.ui.FixLinearLayoutManager;
import com.lorvodex.alpha.ui.widget.AlphaTextView;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYImageView;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.ResponseBody;

import app.alpha.admin.AccountHolder;
import app.alpha.fans.dialog.FansDialogs;
import app.alpha.live.message.EmptyMarkerMessage;
import app.alpha.lottery.FansLotteryState;
import app.alpha.room.OnlineCountUpdater;
import app.alpha.services.AlphaServiceLocator;
import lib.app.live.track.events.AnalyticsTracker;
import app.module.alpha.utils.AlphaUrls;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;
import app.cyvalia.data.FansJoinCoupon;
import app.cyvalia.data.FansWelcomeGift;
import app.cyvalia.data.PrivilegeItem;
import app.limit.ui.tag.TagAdapter;
import app.alpha.lifecycle.LayoutViewPresenter;
import com.app.core.bus.EventCenter;
import app.core.platform.thread.SchedulerProvider;
import app.core.utils.view.ViewUtils;
import app.core.comm.event.EventBus;
import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.share.theme.color.ColorUtils;

import alpha.gift.dispatch.BalanceTrackerHolder;
import alpha.gift.dispatch.CoinBalance;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

public final class AudiencePrivilegeView extends LayoutViewPresenter {
    /**
     * Item lists for the two RecyclerViews. Each is given a TagAdapter for PrivilegeItem in
     * setupViews and refilled by bindProfile.
     */
    public final MultiTypeAdapter joinAdapter = new MultiTypeAdapter(0, null, 3, null);
    public final MultiTypeAdapter upgradeAdapter = new MultiTypeAdapter(0, null, 3, null);
    /**
     * Hot subject: a value reaches only observers already subscribed, so the presenter must
     * subscribe before a join can finish.
     */
    public final PublishSubject<Boolean> joinResultSubject = PublishSubject.create();
    /**
     * Set on every bindProfile call, possibly to null. GiftClick and the join success path both
     * read it.
     */
    public FansWelcomeGift giftInfo;
    public CyvaLiaProfileBean profile;

    public AudiencePrivilegeView(Context context) {
        // Inflates the audience fans-club layout whose views are looked up by id below.
        super(context, R.layout.alpha_dialog_fans_club_profile_audience);
    }

    @Override
    public void onActivate() {
        // Wires the lists and click handlers only; content is filled separately by bindProfile.
        setupViews();
    }

    @Override
    public void onDeactivate() {
    }

    public final PublishSubject<Boolean> getJoinResultSubject() {
        return this.joinResultSubject;
    }

    public final CyvaLiaProfileBean getProfile() {
        return this.profile;
    }

    public final FansWelcomeGift getGiftInfo() {
        return this.giftInfo;
    }

    public final void bindProfile(final CyvaLiaProfileBean cyvaLiaProfileBean, List<PrivilegeItem> joinPrivileges, List<PrivilegeItem> upgradePrivileges, FansWelcomeGift fansWelcomeGift) {
        // Kotlin null checks: a null profile, join list or upgrade list throws here before
        // anything is bound, while the gift may be null.
        Intrinsics.checkParameterIsNotNull(cyvaLiaProfileBean, "profile");
        Intrinsics.checkParameterIsNotNull(joinPrivileges, "joinPrivileges");
        Intrinsics.checkParameterIsNotNull(upgradePrivileges, "upgradePrivileges");
        // Stored before the views are touched, so later clicks see the gift that matches the text
        // shown.
        this.giftInfo = fansWelcomeGift;
        XYImageView xYImageView = (XYImageView) getView().findViewById(R.id.userAvatarView);
        String avatar = cyvaLiaProfileBean.getAvatar();
        AvatarShape avatarShape = AvatarShape.CIRCLE;
        // The avatar is drawn as a circle with a white border 2 dp wide; at density
        // 3.0 that is 6 px.
        XYImageView.loadImage(xYImageView, new ImageRequest(avatar, 0, 0, avatarShape, 0, 0, null, ColorUtils.getColor(R.color.xhsTheme_colorWhite), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 2, Resources.getSystem().getDisplayMetrics()), 118, null), null, 2, null);
        // A blank name, such as an empty or all-space string, falls back to the host's nickname
        // with a suffix. Zero fans picks a separate suffix string with no count; otherwise the
        // count is passed through FansTextFormatter.
        if (StringsKt.isBlank(cyvaLiaProfileBean.getClubName())) {
            TextView textView = (TextView) getView().findViewById(R.id.clubNameView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.clubNameView");
            textView.setText(cyvaLiaProfileBean.getNickname());
            TextView textView2 = (TextView) getView().findViewById(R.id.clubNameSuffixView);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "view.clubNameSuffixView");
            textView2.setText(cyvaLiaProfileBean.getFansCount() == 0 ? getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix_with_nofasns) : getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix, FansTextFormatter.INSTANCE.formatCount(cyvaLiaProfileBean.getFansCount())));
        } else {
            TextView textView3 = (TextView) getView().findViewById(R.id.clubNameView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "view.clubNameView");
            textView3.setText(cyvaLiaProfileBean.getClubName());
            TextView textView4 = (TextView) getView().findViewById(R.id.clubNameSuffixView);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "view.clubNameSuffixView");
            textView4.setText(cyvaLiaProfileBean.getFansCount() == 0 ? "" : getView().getContext().getString(R.string.alpha_fans_club_name_suffix, Integer.valueOf(cyvaLiaProfileBean.getFansCount())));
        }
        // Whole lists are replaced and fully redrawn, so a second bindProfile call overwrites the
        // first.
        joinAdapter.setItems(joinPrivileges);
        joinAdapter.notifyDataSetChanged();
        upgradeAdapter.setItems(upgradePrivileges);
        upgradeAdapter.notifyDataSetChanged();
        AlphaTextView alphaTextView = (AlphaTextView) getView().findViewById(R.id.giftView);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextView, "view.giftView");
        // The gift button is visible only when a welcome gift exists.
        boolean hasGift = false;
        if (fansWelcomeGift != null) {
            hasGift = true;
        }
        ViewAnimUtils.showIf(alphaTextView, hasGift, false, 2, null);
        TextView textView5 = (AlphaTextView) getView().findViewById(R.id.giftView);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "view.giftView");
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string = getView().getResources().getString(R.string.alpha_fans_join_hint);
        Intrinsics.checkExpressionValueIsNotNull(string, "view.resources.getString\u2026ing.alpha_fans_join_hint)");
        // The join hint takes the gift price as its single format argument. With no gift the
        // argument is null, while the button is hidden by the line above.
        Object[] objArr = new Object[1];
        objArr[0] = fansWelcomeGift != null ? fansWelcomeGift.getPrice() : null;
        String format = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView5.setText(format);
    }

    /**
     * Exposes the subject as a plain Observable, so callers can subscribe but not emit.
     */
    public final Observable<Boolean> observeJoinResult() {
        return this.joinResultSubject;
    }

    public final void setupViews() {
        // Both lists render PrivilegeItem entries through TagAdapter.
        joinAdapter.register(Reflection.getOrCreateKotlinClass(PrivilegeItem.class), new TagAdapter());
        upgradeAdapter.register(Reflection.getOrCreateKotlinClass(PrivilegeItem.class), new TagAdapter());
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.joinRecycleView);
        FixLinearLayoutManager joinLayoutManager = new FixLinearLayoutManager(getView().getContext());
        // Horizontal, so privileges scroll sideways.
        joinLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(joinLayoutManager);
        recyclerView.setAdapter(joinAdapter);
        RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.updateRecycleView);
        FixLinearLayoutManager upgradeLayoutManager = new FixLinearLayoutManager(getView().getContext());
        upgradeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView2.setLayoutManager(upgradeLayoutManager);
        recyclerView2.setAdapter(upgradeAdapter);
        ImageView imageView = (ImageView) getView().findViewById(R.id.protocolView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "view.protocolView");
        // Clicks on the protocol icon are throttled with an interval of 500, so a quick double tap
        // opens the page once.
        ViewAnimUtils.setOnThrottledClick(imageView, 500, new ProtocolClick());
        ImageView imageView2 = (ImageView) getView().findViewById(R.id.leftBtnView);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "view.leftBtnView");
        ViewAnimUtils.setOnClick(imageView2, 0, new LeftBtnClick(), 1, null);
        TextView textView = (AlphaTextView) getView().findViewById(R.id.giftView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.giftView");
        ViewAnimUtils.setOnClick(textView, 0, new GiftClick(), 1, null);
        // The name-edit icon from the layout is hidden in this panel.
        ViewUtils.hide((ImageView) getView().findViewById(R.id.userNameEditView));
    }

    /**
     * Static bridges like this one, triggerConfirm and triggerRecharge, let the inner click
     * classes reach the view's methods.
     */
    public static final void triggerJoin(final AudiencePrivilegeView audiencePrivilegeView) {
        audiencePrivilegeView.joinFansGroup2();
    }

    public final void joinFansGroup2() {
        // The join request uses the room id and host user id from AccountHolder, not the telrorioId
        // the presenter was built with.
        Observable observable = AlphaServiceLocator.Companion.getFansService().joinFansGroup(AccountHolder.instance.getRoomId(), AccountHolder.instance.getHostUserId()).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.fansServ\u2026dSchedulers.mainThread())");
        // Bound to ScopeProvider.UNBOUND, so the request is not cancelled when the view or dialog
        // goes away, and its handler still runs.
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
        Object autoDispose = observable.as(AutoDispose.autoDisposable(scopeProvider));
        Intrinsics.checkExpressionValueIsNotNull(autoDispose, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDispose).subscribe(new Consumer<ResponseBody>() {
            @Override
            public final void accept(ResponseBody responseBody) {
                try {
                    // The raw body is parsed here with Gson, using JoinResultType so the generic
                    // ApiResult<FansJoinCoupon> type survives erasure. A parse failure or a null
                    // result falls to the catch below.
                    ApiResult apiResult = (ApiResult) new Gson().fromJson((Reader) responseBody.charStream(), (Type) new JoinResultType().getType());
                    // A failed result only shows the server's message; no local state changes.
                    if (!apiResult.getSuccess()) {
                        Toast.show(Toast.INSTANCE, apiResult.getMsg(), 0, 2, null);
                    } else {
                        FansJoinCoupon fansJoinCoupon = (FansJoinCoupon) apiResult.getData();
                        // A success without data changes nothing locally but still emits below.
                        if (fansJoinCoupon != null) {
                            FansWelcomeGift giftInfo = AudiencePrivilegeView.this.getGiftInfo();
                            if (giftInfo != null) {
                                // Once the join succeeds, the welcome gift is removed from the
                                // gift send manager by its id.
                                AlphaGiftSendManager.instance.removeGift(giftInfo.getGiftId());
                            }
                            AccountHolder accountHolder = AccountHolder.instance;
                            // Records the join in shared state. The closed flag becomes true,
                            // which LeftBtnClick later reports to analytics, and the online count
                            // is set to 1 and pushed to OnlineCountUpdater below.
                            accountHolder.setClosed(true);
                            accountHolder.setOnlineCount(1);
                            // Only a pending lottery join gets the success toast and is marked as
                            // joined.
                            if (FansLotteryState.INSTANCE.isFansJoinPending()) {
                                Toast.show(Toast.INSTANCE, R.string.alpha_lottery_toast_join_success, 0, 2, null);
                                FansLotteryState.INSTANCE.setFansJoined(true);
                            }
                            OnlineCountUpdater.INSTANCE.update(AccountHolder.instance.getOnlineCount());
                            Collection coupons = fansJoinCoupon.getCoupons();
                            // The coupon dialog opens only for a non-null, non-empty coupon list.
                            if (coupons != null && !coupons.isEmpty()) {
                                Context context = AudiencePrivilegeView.this.getView().getContext();
                                Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                                FansDialogs.showJoinFansCouponDialog(context, fansJoinCoupon.getCoupons());
                            }
                            // An EmptyMarkerMessage is posted to EventCenter as the last step of a
                            // successful join.
                            EventCenter.INSTANCE.post(new EmptyMarkerMessage());
                        }
                    }
                } catch (Exception unused) {
                    // Any exception in parsing or in the success path, including a null result,
                    // gives a generic error toast instead of crashing.
                    Toast.show(Toast.INSTANCE, R.string.alpha_toast_oper_error, 0, 2, null);
                }
                // Runs after every handled response (success, failure or exception), so the
                // presenter dismisses the dialog in each of these cases. A network error goes to
                // ShowErrorToast instead and emits nothing, which leaves the dialog open.
                AudiencePrivilegeView.this.getJoinResultSubject().onNext(Boolean.TRUE);
            }
        }, ShowErrorToast.INSTANCE);
    }

    private final class ProtocolClick extends Lambda<Unit> implements Function0<Unit> {
        ProtocolClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // Opens the fans protocol page, passing 473 dp converted to pixels as the integer
            // argument; at density 3.0 that is 1419.
            AlphaProtocolWebActivity.Companion.start(getView().getContext(), AlphaUrls.INSTANCE.getFansProtocolUrl(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 473, Resources.getSystem().getDisplayMetrics()));
        }
    }

    /**
     * Error consumer for the join request. It shows the throwable's message as a toast and emits
     * nothing on joinResultSubject.
     */
    public static final class ShowErrorToast implements Consumer<Throwable> {
        public static final ShowErrorToast INSTANCE = new ShowErrorToast();

        @Override
        public final void accept(Throwable error) {
            Toast.show(Toast.INSTANCE, error.getMessage(), 0, 2, null);
        }
    }

    private final class LeftBtnClick extends Lambda<Unit> implements Function0<Unit> {
        LeftBtnClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // Reports the click with the room id as a string, the host user id, and the closed
            // flag that a successful join sets.
            AnalyticsTracker.INSTANCE.trackCyvaLiaClick(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId(), AccountHolder.instance.isClosed());
            Context context = getView().getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // Opens the club dialog for the current room and host taken from AccountHolder.
            FansDialogs.showCyvaLiaDialog(context, AccountHolder.instance.getRoomId(), false, AccountHolder.instance.getHostUserId(), true);
        }
    }

    public static final void triggerConfirm(AudiencePrivilegeView audiencePrivilegeView) {
        audiencePrivilegeView.showJoinConfirmDialog();
    }

    public static final void triggerRecharge(AudiencePrivilegeView audiencePrivilegeView) {
        audiencePrivilegeView.openRechargePanel();
    }

    /**
     * TypeToken subclass that captures ApiResult<FansJoinCoupon> for Gson.
     */
    public static final class JoinResultType extends TypeToken<ApiResult<FansJoinCoupon>> {
    }

    private final class GiftClick extends Lambda<Unit> implements Function0<Unit> {
        GiftClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // Without a stored gift, the click only records analytics; no balance check or dialog
            // happens.
            FansWelcomeGift gift = getGiftInfo();
            if (gift != null) {
                CoinBalance peekTracker = BalanceTrackerHolder.INSTANCE.peekTracker();
                // A missing balance tracker counts as not enough coins. For example, a price of
                // 100 with a tracker whose canAfford(100) is false opens recharge and shows the
                // toast, while true opens the confirm dialog.
                if (peekTracker == null || !peekTracker.canAfford(gift.getPrice())) {
                    triggerRecharge(AudiencePrivilegeView.this);
                    Toast.show(Toast.INSTANCE, R.string.alpha_charge_not_enough, 0, 2, null);
                } else {
                    triggerConfirm(AudiencePrivilegeView.this);
                }
            }
            // The join click is tracked on every tap, whichever branch ran.
            AnalyticsTracker.INSTANCE.trackJoinClick(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId());
        }
    }

    public final void showJoinConfirmDialog() {
        Context context = getView().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        AlphaAlertDialog.Builder builder = new AlphaAlertDialog.Builder(context);
        builder.setTitle(R.string.alpha_fans_join_alert_dialog_title);
        builder.setDescRes(R.string.alpha_fans_join_alert_dialog_desc);
        builder.setConfirmText(R.string.alpha_ok);
        builder.setCancelText(R.string.alpha_cancel);
        // Sizes are given in dp and converted to pixels: width 315 dp and buttons 120 by 38 dp,
        // which at density 2.0 is 630 px and 240 by 76 px.
        builder.setRootWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 315, Resources.getSystem().getDisplayMetrics()));
        builder.setConfirmSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 120, Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 38, Resources.getSystem().getDisplayMetrics()));
        builder.setCancelSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 120, Resources.getSystem().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 38, Resources.getSystem().getDisplayMetrics()));
        // Only confirm gets a listener here, and it starts the join request through triggerJoin.
        builder.setConfirmListener(new ConfirmClick());
        builder.show();
    }

    private final class ConfirmClick extends Lambda<Unit> implements Function0<Unit> {
        ConfirmClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            triggerJoin(AudiencePrivilegeView.this);
        }
    }

    public final void openRechargePanel() {
        // Posts an event named openRechargeCoinPanel on the app bus; its handler is what opens the
        // panel.
        EventBus.post(new Event("openRechargeCoinPanel"));
    }
}
