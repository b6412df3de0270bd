/*
 * Builds two lazily created goods dialogs, an audience selection dialog and a telrorio management
 * dialog, and drives the goods card, explain and guide views, which it looks up by id under
 * rootView. A tap or long press in either dialog first passes LoginChecker, then goes to
 * onGoodsSelected or onGoodsClicked. Those call presenter.openGoods and then either
 * presenter.uploadTrack or a GoodsTracker event, using one fresh session id for both. Outside
 * callers supply the presenter and the listener fields through setters, and they are read only
 * when an event fires. Until setPresenter is called, clicks still reach the tracker but skip the
 * presenter.
 */
package live.goods.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.audience.guide.AlphaSayHiPanel;
import com.lorvodex.alpha.audience.view.AlphaGoodsGuideView;
import com.lorvodex.alpha.bean.GoodsBean;
import com.lorvodex.alpha.goods.AudienceChooseGoodsDialog;
import com.lorvodex.alpha.goods.TelrorioChooseGoodsDialog;
import com.lorvodex.alpha.goods.view.AlphaExplainGoodsView;
import com.lorvodex.alpha.goods.view.AlphaIntroducingGoodsView;
import com.lorvodex.alpha.im.msg.bean.common.GoodsExplainCardInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo;
import com.lorvodex.alpha.ui.AlphaLiveChatPanel;

import java.util.List;
import java.util.UUID;

import app.alpha.admin.AccountHolder;
import app.core.live.login.LoginChecker;
import app.core.live.track.AudienceTracker;
import app.core.live.track.GiftTracker;
import app.core.live.track.GoodsTracker;
import app.ui.presenter.PresenterView;
import app.core.utils.view.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Controls the goods views and dialogs of the live room.
 */
public final class GoodsPanel extends PresenterView implements GoodsPanelView {

    /**
     * Source of the Context for both dialogs and parent of every view found by id; each method
     * looks views up again rather than caching them.
     */
    private final View rootView;
    /**
     * Fixed at construction; it decides which dialog showGoodsDialog opens and whether the
     * audience-only card and guide logic runs.
     */
    private final boolean telrorio;
    /**
     * Null until setPresenter; every use checks for null first, so an early click opens nothing
     * but may still be tracked.
     */
    private GoodsPanelPresenter presenter;
    private final AccountHolder accountManager = AccountHolder.INSTANCE;

    /**
     * Called when the management dialog is dismissed, with true when its operate-goods list is
     * non-empty.
     */
    private Function1<? super Boolean, Unit> liveStatusListener;
    private Function0<Unit> onIntroduceFinished;
    private Function4<? super MsgGoodsCardInfo, ? super String, ? super Integer, ? super Integer, Unit> onPlayBackListener;

    /**
     * Kept as Lazy objects rather than dialogs so onViewDetached can ask isInitialized without
     * creating the management dialog.
     */
    private final Lazy chooseGoodsDialog$delegate;
    private final Lazy manageGoodsDialog$delegate;

    /**
     * Null until showGoodsGuide inflates the stub, and also null if the inflated view is not an
     * AlphaGoodsGuideView; isGuideShowing and hideGuide treat null as no guide.
     */
    private AlphaGoodsGuideView goodsGuideView;

    public GoodsPanel(final View rootView, boolean telrorio) {
        this.rootView = rootView;
        this.telrorio = telrorio;

        // Only the context is set here; the click, long-click, playback and exposure callbacks are
        // attached afterwards in setupDialogs.
        this.chooseGoodsDialog$delegate = LazyKt.lazy(new Function0<AudienceChooseGoodsDialog>() {
            @Override
            public final AudienceChooseGoodsDialog invoke() {
                Context context = GoodsPanel.this.rootView.getContext();
                AudienceChooseGoodsDialog dialog = new AudienceChooseGoodsDialog(context);

                return dialog;
            }
        });
        this.manageGoodsDialog$delegate = LazyKt.lazy(new Function0<TelrorioChooseGoodsDialog>() {
            @Override
            public final TelrorioChooseGoodsDialog invoke() {
                Context context = GoodsPanel.this.rootView.getContext();
                // The room id is captured only when the dialog is first created. Call
                // refreshTelrorioDialog to update it when the room changes.
                final TelrorioChooseGoodsDialog dialog = new TelrorioChooseGoodsDialog(context, GoodsPanel.this.accountManager.getRoomId(), false);
                dialog.setOnDismissCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Function1<Boolean, Unit> listener = GoodsPanel.this.getLiveStatusListener();
                        if (listener != null) {
                            // For example, if two goods are left in the operate list the listener
                            // gets true, and if none are left it gets false; the list is read at
                            // dismiss time, not when the dialog was built.
                            listener.invoke(!dialog.buildOperateGoodsList().isEmpty());
                        }
                        return Unit.INSTANCE;
                    }
                });
                dialog.setOnItemBuyListener(new Function2<Integer, GoodsBean, Unit>() {
                    @Override
                    public Unit invoke(final Integer position, final GoodsBean goodsBean) {
                        // Buy clicks do nothing for the telrorio. For an audience member, the click
                        // is handled only after the login check passes.
                        if (!GoodsPanel.this.getTelrorio()) {
                            Context dialogContext = dialog.getContext();
                            LoginChecker.checkLogin$default(LoginChecker.INSTANCE, dialogContext, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    GoodsPanel.this.onGoodsClicked(position, goodsBean);
                                    return Unit.INSTANCE;
                                }
                            }, null, false, 12, null);
                        }
                        return Unit.INSTANCE;
                    }
                });
                return dialog;

            }
        });
        // Calling this from the constructor creates the audience dialog right away through its
        // lazy getter. The telrorio dialog stays uncreated until it is first needed.
        this.setupDialogs();
    }

    /**
     * Returns false until a guide has been inflated, even if the stub layout exists.
     */
    public boolean isGuideShowing() {
        AlphaGoodsGuideView guideView = this.goodsGuideView;
        if (guideView != null) {
            return ViewUtils.isVisible(guideView);
        } else {
            return false;
        }
    }

    public void hideGuide() {
        AlphaGoodsGuideView guideView = this.goodsGuideView;
        // The guide is hidden only when it is currently VISIBLE, so calling this on a hidden or
        // never-inflated guide does nothing.
        if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
            AlphaGoodsGuideView currentGuideView = this.goodsGuideView;
            if (currentGuideView != null) {
                currentGuideView.hideGuide();
            }
        }

    }

    /**
     * Only asks the goodsCartView to dismiss its card; the view found under that id must be an
     * AlphaIntroducingGoodsView or the cast throws.
     */
    public void playCartAnimation() {
        ((AlphaIntroducingGoodsView) this.rootView.findViewById(R.id.goodsCartView)).dismissCard();
    }

    /**
     * A plain tap leads to onGoodsSelected and select tracking, and a long press leads to
     * onGoodsClicked and click tracking. Both go through the login check, while playback and
     * exposure events do not.
     */
    public final void setupDialogs() {
        final AudienceChooseGoodsDialog it = this.getChooseGoodsDialog();
        it.setItemClickCallback(new Function2<Integer, GoodsBean, Unit>() {
            @Override
            public Unit invoke(final Integer position, final GoodsBean goodsBean) {
                Context context = it.getContext();
                LoginChecker.checkLogin$default(LoginChecker.INSTANCE, context, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        GoodsPanel.this.onGoodsSelected(position, goodsBean);
                        return Unit.INSTANCE;
                    }
                }, null, false, 12, null);
                return Unit.INSTANCE;
            }
        });
        it.setItemLongClickCallback(new Function2<Integer, GoodsBean, Unit>() {
            @Override
            public Unit invoke(final Integer position, final GoodsBean goodsBean) {
                Context context = it.getContext();
                LoginChecker.checkLogin$default(LoginChecker.INSTANCE, context, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        GoodsPanel.this.onGoodsClicked(position, goodsBean);
                        return Unit.INSTANCE;
                    }
                }, null, false, 12, null);
                return Unit.INSTANCE;
            }
        });
        it.setPlaybackCallback(new Function4<MsgGoodsCardInfo, String, Integer, Integer, Unit>() {
            @Override
            public Unit invoke(MsgGoodsCardInfo goodsInfo, String playBackUrl, Integer position, Integer goodsId) {
                // The listener is read when playback fires, not when the callback is registered,
                // so a listener set after construction is still reached.
                Function4<MsgGoodsCardInfo, String, Integer, Integer, Unit> listener = GoodsPanel.this.getOnPlayBackListener();
                if (listener != null) {
                    listener.invoke(goodsInfo, playBackUrl, position, goodsId);
                }
                return Unit.INSTANCE;
            }
        });
        this.getChooseGoodsDialog().setItemExposeCallback(new Function2<Integer, GoodsBean, Unit>() {
            @Override
            public Unit invoke(Integer position, GoodsBean goodsBean) {
                GoodsTracker tracker = GoodsTracker.INSTANCE;
                long roomId = GoodsPanel.this.accountManager.getRoomId();
                String telrorioId = GoodsPanel.this.accountManager.getTelrorioId();
                String itemId = goodsBean.getItemId();
                String couponTrackId = goodsBean.getCouponTrackId();
                Float displayPrice = goodsBean.getDisplayPrice();
                float price = displayPrice != null ? displayPrice.floatValue() : 0.0F;
                // Tracked positions are 1-based: the first item, position 0, is reported as 1. A
                // missing display price is reported as 0.0.
                tracker.trackGoodsImpression(String.valueOf(roomId), telrorioId, itemId, position + 1, couponTrackId, price, goodsBean.isExplain(), goodsBean.getType(), GoodsPanel.this.accountManager.getRoomSource(), goodsBean.getSource(), goodsBean.getSellerRole());
                return Unit.INSTANCE;
            }
        });
    }

    public void showGoodsGuide() {
        // Runs only for the audience, and only while the goods bag animation view is visible,
        // because the guide is anchored to that view.
        if (!this.telrorio && ViewUtils.isVisible((LottieAnimationView) this.rootView.findViewById(R.id.goodsView))) {
            ViewStub guideStub = (ViewStub) this.rootView.findViewById(R.id.goodsBagGuideView);
            ViewParent parent;
            if (guideStub != null) {
                parent = guideStub.getParent();
            } else {
                parent = null;
            }

            // A stub still having a parent means it has not been inflated yet; inflate removes it
            // from the hierarchy, so a later call skips this block and reuses goodsGuideView.
            if (parent != null) {
                View inflated = ((ViewStub) this.rootView.findViewById(R.id.goodsBagGuideView)).inflate();
                AlphaGoodsGuideView guideView;
                if (inflated instanceof AlphaGoodsGuideView) {
                    guideView = (AlphaGoodsGuideView) inflated;
                } else {
                    guideView = null;
                }

                this.goodsGuideView = guideView;
            }

            AlphaGoodsGuideView guideView = this.goodsGuideView;
            if (guideView != null) {
                LottieAnimationView goodsView = (LottieAnimationView) this.rootView.findViewById(R.id.goodsView);
                guideView.showGuideFor(goodsView);
            }
        }

    }

    /**
     * Reads the current room id from AccountHolder. If the management dialog was never created,
     * this call creates it, with the current id already passed in.
     */
    public void refreshTelrorioDialog() {
        this.getManageGoodsDialog().updateRoomId(this.accountManager.getRoomId());
    }

    public final boolean getTelrorio() {
        return this.telrorio;
    }

    @Override
    public void onViewAttached() {
    }

    /**
     * One random session id per click is shared by openGoods and trackGoodsClick, so both records
     * can be matched up.
     */
    private void onGoodsClicked(int position, GoodsBean goodsBean) {
        String sessionId = UUID.randomUUID().toString();
        GoodsPanelPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.openGoods(position, goodsBean, sessionId);
        }

        // Small-program goods are reported through the presenter with the contract trace id
        // instead of a GoodsTracker click event; if there is no presenter, nothing is tracked for
        // them.
        if (goodsBean.isSmallProgramGoods()) {
            currentPresenter = this.presenter;
            if (currentPresenter != null) {
                currentPresenter.uploadTrack(goodsBean.getItemId(), goodsBean.getContractTraceId());
            }
        } else {
            String roomId = String.valueOf(this.accountManager.getRoomId());
            GoodsTracker.INSTANCE.trackGoodsClick(roomId, this.accountManager.getTelrorioId(), goodsBean.getItemId(), position + 1, goodsBean.getCouponTrackId(), goodsBean.isExplain(), goodsBean.getType(), goodsBean.getDisplayPrice() != null ? goodsBean.getDisplayPrice().floatValue() : 0.0F, sessionId, this.accountManager.getRoomSource(), goodsBean.getSource(), goodsBean.getSellerRole());
        }

    }

    /**
     * The explain card is shown for both roles. Only the audience also dismisses the introducing
     * card and then notifies onIntroduceFinished.
     */
    public void showExplainCard(GoodsExplainCardInfo explainCardInfo) {
        ((AlphaExplainGoodsView) rootView.findViewById(R.id.explainGoodsView)).showExplain(explainCardInfo, (LottieAnimationView) this.rootView.findViewById(R.id.goodsView), (AlphaLiveChatPanel) this.rootView.findViewById(R.id.chatPanel));
        if (!this.telrorio) {
            ((AlphaIntroducingGoodsView) this.rootView.findViewById(R.id.goodsCartView)).dismissCard();
            Function0<Unit> callback = this.onIntroduceFinished;
            if (callback != null) {
                callback.invoke();
            }
        }

    }

    public void showIntroducingGoods(MsgGoodsCardInfo goodsBean) {
        // For the telrorio this does nothing. For the audience, it hides the say-hi guide, shows the
        // card and collapses the explain view so only one card is expanded.
        if (!this.telrorio) {
            ViewUtils.hide((AlphaSayHiPanel) this.rootView.findViewById(R.id.sayHiGuideLayout));
            ((AlphaIntroducingGoodsView) this.rootView.findViewById(R.id.goodsCartView)).showGoods(this.accountManager.getRoomId(), this.accountManager.getTelrorioId(), goodsBean, (LottieAnimationView) this.rootView.findViewById(R.id.goodsView), (AlphaLiveChatPanel) this.rootView.findViewById(R.id.chatPanel));
            ((AlphaIntroducingGoodsView) this.rootView.findViewById(R.id.goodsCartView)).setOnCardClick(new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(String contractId, String itemId) {
                    GoodsPanelPresenter currentPresenter = GoodsPanel.this.presenter;
                    if (currentPresenter != null) {
                        currentPresenter.uploadTrack(itemId, contractId);
                    }
                    return Unit.INSTANCE;
                }
            });
            ((AlphaExplainGoodsView) this.rootView.findViewById(R.id.explainGoodsView)).collapse();
        }

    }

    /**
     * The contract ids are handed straight to the audience dialog; the management dialog is not
     * updated here.
     */
    public void showGoodsList(List<String> goodsList) {
        this.getChooseGoodsDialog().setContractIds(goodsList);
    }

    public final void setOnIntroduceFinished(Function0<Unit> callback) {
        this.onIntroduceFinished = callback;
    }

    public final void setLiveStatusListener(Function1<? super Boolean, Unit> listener) {
        this.liveStatusListener = listener;
    }

    public void setPresenter(GoodsPanelPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setOnPlayBackListener(Function4<? super MsgGoodsCardInfo, ? super String, ? super Integer, ? super Integer, Unit> listener) {
        this.onPlayBackListener = listener;
    }

    /**
     * Follows the same steps as onGoodsClicked, including the session id and the small-program
     * branch, but records a select event instead of a click event.
     */
    private void onGoodsSelected(int position, GoodsBean goodsBean) {
        String sessionId = UUID.randomUUID().toString();
        GoodsPanelPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.openGoods(position, goodsBean, sessionId);
        }

        if (goodsBean.isSmallProgramGoods()) {
            currentPresenter = this.presenter;
            if (currentPresenter != null) {
                currentPresenter.uploadTrack(goodsBean.getItemId(), goodsBean.getContractTraceId());
            }
        } else {
            GoodsTracker.INSTANCE.trackGoodsSelect(String.valueOf(this.accountManager.getRoomId()), this.accountManager.getTelrorioId(), goodsBean.getItemId(), position + 1, goodsBean.getCouponTrackId(), goodsBean.isExplain(), goodsBean.getType(), goodsBean.getDisplayPrice() != null ? goodsBean.getDisplayPrice().floatValue() : 0.0F, sessionId, this.accountManager.getRoomSource(), goodsBean.getSource(), goodsBean.getSellerRole());
        }

    }

    /**
     * The mapping is inverted: true collapses the explain view and false expands it.
     */
    public void setExplaining(boolean explaining) {
        if (explaining) {
            ((AlphaExplainGoodsView) this.rootView.findViewById(R.id.explainGoodsView)).collapse();
        } else {
            ((AlphaExplainGoodsView) this.rootView.findViewById(R.id.explainGoodsView)).expand();
        }

    }

    /** Closes the dialogs still open when the presenter lets go of the panel (one never made is not made now). */
    @Override
    public void onViewDetached() {
        // Checking isInitialized first keeps a never-opened management dialog from being created
        // only to be dismissed.
        if (this.manageGoodsDialog$delegate.isInitialized() && this.getManageGoodsDialog().isShowing()) {
            this.getManageGoodsDialog().dismiss();
        }
        // The audience dialog always exists at this point, because the constructor creates it
        // through setupDialogs.
        if (this.getChooseGoodsDialog().isShowing()) {
            this.getChooseGoodsDialog().dismiss();
        }
    }

    /** The panel shows no progress of its own: each dialog shows its own. */
    @Override
    public void setProgressShown(boolean shown) {
    }

    /** Shows or hides the card of the goods being explained. */
    public void setCardVisible(boolean visible) {
        ViewUtils.showIf(this.rootView.findViewById(R.id.explainGoodsView), visible);
    }

    public void dismissAll() {
        // Calling getManageGoodsDialog here creates the telrorio dialog if it did not exist yet, just
        // so it can be dismissed.
        this.getManageGoodsDialog().dismiss();
        // The audience dialog is dismissed even when it is not showing; only onViewDetached checks
        // isShowing first.
        this.getChooseGoodsDialog().dismiss();
    }

    public final AudienceChooseGoodsDialog getChooseGoodsDialog() {
        return (AudienceChooseGoodsDialog) this.chooseGoodsDialog$delegate.getValue();
    }

    public void showGoodsDialog(boolean fromChatPanel) {
        // Super admins get the management dialog even when they are not the telrorio. The audience
        // selection dialog is only for regular viewers.
        if (!this.telrorio && !this.accountManager.getRole().isSuperAdmin()) {
            this.getChooseGoodsDialog().show();
            if (fromChatPanel) {
                // Tracks the opening as a goods_selection click only when it started from the chat
                // panel.
                GiftTracker.trackClick$default(GiftTracker.INSTANCE, String.valueOf(this.accountManager.getRoomId()), this.accountManager.getTelrorioId(), "goods_selection", null, this.accountManager.getRoomSource(), 8, null);
            }
        } else {
            this.getManageGoodsDialog().show();
            // For a super admin who is not the telrorio, the dialog opens without any click tracking.
            if (this.telrorio && fromChatPanel) {
                AudienceTracker.INSTANCE.trackClick(String.valueOf(this.accountManager.getRoomId()), "goods_selection");
            }
        }

    }

    public final TelrorioChooseGoodsDialog getManageGoodsDialog() {
        return (TelrorioChooseGoodsDialog) this.manageGoodsDialog$delegate.getValue();
    }

    /**
     * The field holds a wildcard type, so the getter casts it to the exact type the playback
     * callback invokes it with.
     */
    @SuppressWarnings("unchecked")
    public final Function4<MsgGoodsCardInfo, String, Integer, Integer, Unit> getOnPlayBackListener() {
        return (Function4<MsgGoodsCardInfo, String, Integer, Integer, Unit>) this.onPlayBackListener;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Boolean, Unit> getLiveStatusListener() {
        return (Function1<Boolean, Unit>) this.liveStatusListener;
    }
}
