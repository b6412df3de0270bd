/*
 * Drives the live-room goods panel by routing incoming IM messages by type, fetching the room's
 * currently explained goods, and telling the attached GoodsPanel to show or hide explain cards,
 * goods cards and a guide. Authorization, meaning the telrorio flag or the super-admin role,
 * decides whether a goods-card message triggers a server refetch or shows its own payload, and
 * whether an explain-finish message hides the card. setTelrorio registers a bus listener for card
 * events, and subscribeExplaining, for non-telrorio use, shows the guide, may fetch, and binds a
 * role listener that refetches. Network calls run on the io scheduler, deliver on the main thread
 * and end with the presenter's lifecycle through AutoDispose.
 */
package live.goods.panel;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.bean.ExplainGoodsBean;
import com.lorvodex.alpha.bean.GoodsBean;
import com.lorvodex.alpha.bean.SmallProgramTrack;
import com.lorvodex.alpha.im.msg.bean.common.GoodsExplainCardInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsCardMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsExplainFinishMessage;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.android.xhscomm.router.Routers;

import java.util.List;
import java.util.Set;

import account.AccountManager;
import app.alpha.admin.AccountHolder;
import app.ui.presenter.BasePresenter;
import lib.core.alpha.goods.view.GoodsViewHelper;
import app.alpha.services.AlphaServiceLocator;
import app.core.live.track.GoodsTracker;
import app.alpha.utils.AlphaLogger;
import com.lorvodex.alpha.util.CouponStore;
import app.modules.alpha.utils.GoodsPageState;
import app.module.alpha.role.UserRole;
import app.core.comm.event.EventBus;
import app.core.comm.event.listener.EventListener;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.SetsKt;

public final class GoodsPresenter extends BasePresenter<GoodsPanel> implements GoodsPanelPresenter {

    /**
     * Set by setTelrorio; when true, isAuthorized passes regardless of role, while
     * subscribeExplaining and the role listener do nothing.
     */
    public boolean telrorio;

    /**
     * subscribeExplaining sets this to true; the role listener refetches only once it is true.
     */
    public boolean subscribed;
    /**
     * Shared account singleton, read for the mute state, room id and role, and used to bind the
     * role listener.
     */
    public final AccountHolder userManager = AccountHolder.instance;

    /**
     * Exactly the message types dispatched in onMessages; keep the two in step.
     */
    public final Set<Integer> msgTypes = SetsKt.setOf(new Integer[]{Integer.valueOf(74), Integer.valueOf(54), Integer.valueOf(59)});

    /**
     * Registered by setTelrorio: a true show_card flag shows the explain card carried in the event
     * data when it is present and a view is attached; a false or missing flag hides the card.
     */
    public final EventListener cardListener = new EventListener() {
        @Override
        public final void onNotify(Event it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            if (it.getData().getBoolean("show_card", false)) {
                GoodsExplainCardInfo cardInfo = it.getData().getParcelable("explain_card_info");
                if (cardInfo != null) {
                    GoodsPanel view = getView();
                    if (view != null) {
                        Intrinsics.checkExpressionValueIsNotNull(cardInfo, "cardInfo");
                        view.showExplainCard(cardInfo);
                        return;
                    }
                    return;
                }
                return;
            }
            GoodsPanel view2 = getView();
            if (view2 != null) {
                view2.setCardVisible(false);
            }
        }
    };


    /**
     * Returns the field itself, not a copy.
     */
    public Set<Integer> getMsgTypes() {
        return msgTypes;
    }


    @Override
    public void openGoods(int from, GoodsBean goodsBean,String contractId) {
        Intrinsics.checkParameterIsNotNull(goodsBean, "goodsBean");
        Intrinsics.checkParameterIsNotNull(contractId,"trackId");
        // For example, link "p?id=1", an empty suffix and contractId "c9" give the route
        // "p?id=1&contract_track_id=c9".
        String url = "&contract_track_id="+contractId;
        // Without a context nothing opens, yet the log line, tracker type and page-state flag
        // below are still set.
        if (getContext() != null) {
            Routers.build(goodsBean.getLink() + goodsBean.getLinkSuffix() + url).open(getContext());
        }
        AlphaLogger.instance.log("GoodsPresenter", null, "audience -- url -- " + goodsBean.getLink() + goodsBean.getLinkSuffix() + url);
        GoodsTracker.instance.setType(0);
        // onDetach releases this shared page state.
        GoodsPageState.instance.setJumpedToGoods(true);
    }


    /**
     * Hides the card when an explain-finish message carries goods info; messages skipped by
     * shouldSkip and unauthorized users leave the card alone.
     */
    public final void handleExplainFinish(AlphaBaseImMessage msg) {
        AlphaImGoodsExplainFinishMessage alphaImGoodsExplainFinishMessage;
        if (!shouldSkip(msg)) {
            if (!isAuthorized()) {
                return;
            }
            if (!(msg instanceof AlphaImGoodsExplainFinishMessage)) {
                alphaImGoodsExplainFinishMessage = null;
            } else {
                alphaImGoodsExplainFinishMessage = (AlphaImGoodsExplainFinishMessage) msg;
            }
            if (alphaImGoodsExplainFinishMessage != null && ((AlphaImGoodsExplainFinishMessage) msg).getGoodsInfo() != null) {
                GoodsPanel view = getView();
                if (view != null) {
                    view.setCardVisible(false);
                }
            }
        }
    }

    /**
     * Messages are handled in list order; types other than 54, 59 and 74 fall through the switch
     * and are ignored.
     */
    public void onMessages(List<? extends AlphaBaseImMessage> msgs) {
        Intrinsics.checkParameterIsNotNull(msgs, "msgs");
        for (AlphaBaseImMessage msg : msgs) {
            switch (msg.getMsgType()) {
                case 54:
                case 59:
                    handleGoodsCard(msg);
                    break;
                case 74:
                    handleExplainFinish(msg);
                    break;
            }
        }
    }

    /**
     * True once at least one day has passed since the given timestamp.
     */
    public final boolean isExpired(long time) {
        // For example, a timestamp 90,000,000 ms old gives 90,000,000 >= 86,400,000, so it counts
        // as expired; exactly 86,400,000 ms old also counts.
        if (System.currentTimeMillis() - time >= 86400000) {
            return true;
        }
        return false;
    }

    /**
     * Authorized users ignore the message payload and refetch from the server, which may show an
     * explain card instead; other users see the goods info carried in the message, when present
     * and a view is attached.
     */
    public final void handleGoodsCard(AlphaBaseImMessage msg) {
        AlphaImGoodsCardMessage alphaImGoodsCardMessage;
        if (!shouldSkip(msg)) {
            if (isAuthorized()) {
                fetchExplainingGoods();
                return;
            }
            if (!(msg instanceof AlphaImGoodsCardMessage)) {
                alphaImGoodsCardMessage = null;
            } else {
                alphaImGoodsCardMessage = (AlphaImGoodsCardMessage) msg;
            }
            if (alphaImGoodsCardMessage != null) {
                MsgGoodsCardInfo goodsInfo = ((AlphaImGoodsCardMessage) msg).getGoodsInfo();
                if (goodsInfo != null) {
                    GoodsPanel view = getView();
                    if (view != null) {
                        view.showIntroducingGoods(goodsInfo);
                    }
                }
            }
        }
    }

    /**
     * 打点
     */
    @Override
    public void uploadTrack(String itemId,String contractId) {
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        // The page name is fixed to live_page, and the request carries the current user's session
        // id with the track.
        SmallProgramTrack track = new SmallProgramTrack(contractId,"live_page",itemId);
        Observable observable = AlphaServiceLocator.instance.getGoodsService()
                .uploadTrackForSmallProgram(AccountManager.instance.getUserInfo().getSessionId(),track).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.goodsSer…dSchedulers.mainThread())");
        // AutoDispose ties the subscription to this presenter's lifecycle; a successful body is
        // parsed and logged by TrackResultConsumer, and a failure is only logged by
        // TrackErrorConsumer.
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new TrackResultConsumer(contractId,itemId), TrackErrorConsumer.INSTANCE);
    }

    /**
     * True when the user is muted or the sender is the current user; a message without a sender
     * profile passes a null id to isCurrentUser.
     */
    public final boolean shouldSkip(AlphaBaseImMessage msg) {
        if (!userManager.isMuted() && !AccountManager.instance.isCurrentUser(msg.getSenderProfile() != null ? msg.getSenderProfile().getUserId() : null)) {
            return false;
        }
        return true;
    }

    /**
     * Registers cardListener on each call, and onDetach unregisters it. Call this before
     * subscribeExplaining, which reads telrorio at the moment it runs.
     */
    public void setTelrorio(boolean telrorio) {
        this.telrorio = telrorio;
        EventBus.register("com.lorvodex.alpha.goods.view.TelrorioExplainGoodsView", cardListener);
    }


    /**
     * Runs only while telrorio is false: shows the guide when due, fetches if asked, then binds
     * the role listener and sets subscribed so later role changes refetch.
     */
    public void subscribeExplaining(boolean fetchExplaining) {
        if (!telrorio) {
            maybeShowGuide();
            if (fetchExplaining) {
                fetchExplainingGoods();
            }
            userManager.bindRoleListener(this, new RoleChangeListener());
            subscribed = true;
        }
    }

    @Override
    public void onDetach() {
        // Unregistering pairs with the registration in setTelrorio, and the shared page state set
        // by openGoods is released.
        super.onDetach();
        EventBus.unregister(cardListener);
        GoodsPageState.instance.release();
    }

    public final boolean maybeShowGuide() {
        // All four must hold to show the guide: not disabled, shown fewer than 2 times, at least a
        // day since the last show, and mute-all on; a show count of 2, for example, returns false
        // at once. The count and time are only read here.
        if (CouponStore.instance.isGuideDisabled() || CouponStore.instance.getGuideShowCount() >= 2 || !isExpired(CouponStore.instance.getLastGuideShowTime()) || !AccountHolder.instance.isMuteAllOn()) {
            return false;
        }
        GoodsPanel view = getView();
        if (view != null) {
            view.showGoodsGuide();
        }
        // Returns true even with no view attached, in which case nothing is shown.
        return true;
    }

    public void fetchExplainingGoods() {
        // Queries by the current room id; errors go to IgnoreErrorConsumer, so a failed fetch
        // changes nothing on screen.
        Observable observable = AlphaServiceLocator.instance.getGoodsService().getExplainingGoods(this.userManager.getRoomId()).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.goodsSer…dSchedulers.mainThread())");
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ExplainGoodsBean>() {
            @Override
            public final void accept(ExplainGoodsBean bean) {
                // Only the first result is used; a null bean or empty list leaves the view
                // unchanged.
                if (bean != null && !bean.getResult().isEmpty()) {
                    GoodsBean goodsBean = (GoodsBean) bean.getResult().get(0);
                    // An authorized user with a recording item gets the explain card, and if
                    // conversion yields null nothing is shown, since the else branch is not
                    // reached; everyone else gets the goods card built with the bean's type.
                    if (isAuthorized() && goodsBean.isRecording()) {
                        GoodsExplainCardInfo cardInfo = GoodsViewHelper.toExplainCardInfo(goodsBean);
                        if (cardInfo != null) {
                            GoodsPanel view = getView();
                            if (view != null) {
                                view.showExplainCard(cardInfo);
                                return;
                            }
                        }
                    } else {
                        MsgGoodsCardInfo goodsInfo = GoodsViewHelper.toGoodsCardInfo(goodsBean, bean.getType());
                        if (goodsInfo != null) {
                            GoodsPanel view = getView();
                            if (view != null) {
                                view.showIntroducingGoods(goodsInfo);
                            }
                        }
                    }
                }
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    public final boolean isAuthorized() {
        // Telrorio status or the super-admin role grants authorization; the role is read on each
        // call, so it follows role changes.
        if (!telrorio && !userManager.getRole().isSuperAdmin()) {
            return false;
        }
        return true;
    }

    /**
     * Role callback bound in subscribeExplaining; super(1) declares a one-argument Kotlin lambda,
     * and invoke forwards to onRoleChanged and returns Unit.
     */
    final class RoleChangeListener extends Lambda<Unit> implements Function1<UserRole, Unit> {
        RoleChangeListener() {
            super(1);
        }

        public final void onRoleChanged(UserRole it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Refetches on a role change only after a non-telrorio subscription.
            if (subscribed && !telrorio) {
                fetchExplainingGoods();
            }
        }

        @Override
        public Unit invoke(UserRole role) {
            onRoleChanged(role);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
