/*
 * Concrete gift panel that shows gifts in a paged grid with a snap helper and a page indicator,
 * and that implements the send flow. The constructor builds the layout manager and adapter, routes
 * adapter selections through GiftSelectBridge and creates the send listener. Only then does it
 * inflate the layout and wire the recycler view and page listener, which look up inflated views.
 * updateGiftList fills the adapter and sizes the indicator, and selectGift selects a gift and
 * scrolls to its page. Each page change updates the indicator and reports gift impressions at most
 * once per page, using the base class set. The send listener runs several checks before handing
 * the gift to the base sendGift.
 */
package alpha.gift.panel.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.widget.PagerGridLayoutManager;
import com.lorvodex.alpha.adapter.widget.PagerGridSnapHelper;
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager;
import com.lorvodex.alpha.gift.panel.adapter.AlphaGiftListAdapterV2;
import com.lorvodex.redview.widgets.PageIndicatorView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import utils.net.NetworkUtils;
import app.alpha.admin.AccountHolder;
import l.f0.h.p.model.GiftBean;
import app.gift.panel.callback.GiftSendListener;
import app.core.live.track.GiftTracker;
import app.core.live.util.AppUtils;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 礼物面板
 *
 */
@SuppressLint(value = "ViewConstructor")
public final class GiftPanelView extends BaseGiftPanel {
    public final AlphaGiftListAdapterV2 adapter;
    public final PagerGridLayoutManager layoutManager;
    /**
     * Maps view ids to views, filled lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * A type of 2 puts the panel in fans mode; see isFansMode.
     */
    public final int type;
    /**
     * Set through setOnChargeListener and called when the balance check fails; it may be null.
     */
    public Function0<Unit> chargeCallback;
    public final GiftSendListener sendListener;

    static {
        new Companion(null);
    }

    @SuppressWarnings("unchecked")
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void updateGiftList(ArrayList<GiftBean> gifts) {
        // A null or empty list is ignored, and the adapter keeps whatever list it had before.
        if (gifts == null) {
            return;
        }
        if (gifts.isEmpty()) {
            return;
        }
        this.adapter.setGiftList(gifts);
        PageIndicatorView giftIndicatorIV = (PageIndicatorView) findCachedView(R.id.giftIndicatorIV);
        // The indicator is sized from the adapter's page count after the new list is set, so the
        // two stay in step.
        giftIndicatorIV.init(this.adapter.getPageCount(), 5);
    }

    @Override
    public void selectGift(boolean redPacket, Long id, boolean scroll) {
        // If the id is null or the adapter does not find it (a negative position), the first gift
        // is selected.
        int index = 0;
        if (id != null) {
            int position = this.adapter.findPositionByGiftId(id.longValue());
            if (position >= 0) {
                index = position;
            }
        }


        this.adapter.selectGift(index);
        //페이지 계산하기
        int page = index / 8;
        // The page is the index divided by 8, the gifts on one page of the grid; for example,
        // index 13 gives page 1. That page's impressions are reported right away.
        this.reportImpressions(page);
        // The scroll is delayed by 200 ms only for a page after the first when scroll is
        // requested. Page 0, or any call with scroll false, scrolls immediately.
        if (page > 0 && scroll) {
            ViewAnimUtils.runDelayed(this, 200L, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    GiftPanelView.getLayoutManager(GiftPanelView.this).scrollToPage(page);
                    return Unit.INSTANCE;
                }
            });
        } else {
            this.layoutManager.scrollToPage(page);
        }

    }

    public final void setupPageListener() {
        // Keeps the indicator on the visible page and reports that page's impressions; a change in
        // page count needs no handling here.
        this.layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelected(int page) {
                PageIndicatorView giftIndicatorIV = (PageIndicatorView) findCachedView(R.id.giftIndicatorIV);
                giftIndicatorIV.setSelectedPage(page);
                GiftPanelView.reportPageImpressions(GiftPanelView.this, page);
            }

            @Override
            public void onPageCountChanged(int pageCount) {
            }
        });
    }

    public final void reportImpressions(int page) {
        List giftList = this.adapter.getPageGifts(page);
        HashSet<Integer> impressionShowed = this.getImpressionShowed();
        // A page is marked only if it has gifts. An empty page can therefore be reported later,
        // once gifts are loaded, and a page already in the set is skipped until reset().
        if (!impressionShowed.contains(page) && !giftList.isEmpty()) {
            this.getImpressionShowed().add(page);
            Iterator iterator = giftList.iterator();

            while (iterator.hasNext()) {
                GiftBean it = (GiftBean) iterator.next();
                String name;
                // 红包礼物项按 lucky_money 上报
                if (it.getGiftId() == -1111L) {
                    name = "lucky_money";
                } else {
                    name = it.getGiftName();
                }

                // Reports one impression per gift on the page, tagged with the room id, the host
                // user id, the gift name and whether the panel is in fans mode.
                GiftTracker.INSTANCE.trackGiftImpression(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId(), name, this.isFansMode());
            }
        }

    }

    public final void setupRecyclerView() {
        // All three lookups return the same cached RecyclerView. They only work after the layout
        // has been inflated.
        RecyclerView giftRecyclerView = (RecyclerView)this.findCachedView(R.id.giftRecyclerView);
        giftRecyclerView.setLayoutManager(this.layoutManager);

        AlphaGiftListAdapterV2 recyclerAdapter = this.adapter;
        RecyclerView giftRecyclerView2 = (RecyclerView)this.findCachedView(R.id.giftRecyclerView);
        giftRecyclerView2.setAdapter(recyclerAdapter);

        PagerGridSnapHelper helper = new PagerGridSnapHelper();
        RecyclerView giftRecyclerView1 = (RecyclerView) findCachedView(R.id.giftRecyclerView);
        helper.attachToRecyclerView(giftRecyclerView1);
    }

    public final boolean isFansMode() {
        return this.type == 2;
    }

    @Override
    public GiftSendListener getGiftSendListener() {
        return this.sendListener;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setOnChargeListener(@org.jetbrains.annotations.Nullable Function0<Unit> listener) {
        this.chargeCallback = listener;
    }

    /**
     * 2 times 4 gives the 8 gifts per page that selectGift assumes when it works out a page.
     */
    public GiftPanelView(@NotNull Context context, int type, @NotNull Function1<? super Boolean, Unit> loadingCallBack) {
        super(context, loadingCallBack);
        this.type = type;

        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(2, 4, 1);
        layoutManager = gridLayoutManager;

        // The adapter receives the panel type. Its selection callback is routed through
        // GiftSelectBridge to the base select subject.
        AlphaGiftListAdapterV2 giftAdapter = new AlphaGiftListAdapterV2(this.type, 0, 2, (DefaultConstructorMarker)null);
        giftAdapter.setOnGiftSelectedListener(new GiftSelectBridge(giftAdapter, this));
        this.adapter = giftAdapter;
        sendListener = new GiftSendListener() {
            @Override
            public boolean sendGiftWithCount(int count, @org.jetbrains.annotations.Nullable GiftBean gift) {
                // A null gift returns false without calling the send manager. Otherwise the
                // manager's result is returned, and its success callback receives the remaining
                // count.
                if (gift != null) {
                    boolean sent;
                    sent = AlphaGiftSendManager.instance.sendGiftWithCallback(gift, new Function1() {
                        @Override
                        public Object invoke(Object value) {
                            this.invokeSuper(((Number) value).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invokeSuper(int restCount) {
                            // On success, the app is notified, the remaining count goes to the
                            // wallet subject and the successful send is tracked.
                            AppUtils.INSTANCE.onGiftSent();
                            getWalletUpdateSubject().onNext(restCount);
                            GiftTracker.INSTANCE.trackGiftSendSuccess(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId(), gift.getGiftName(), isFansModeOf(GiftPanelView.this));
                        }
                    });
                    return sent;
                } else {
                    return false;
                }
            }

            @Override
            public boolean sendGift(@org.jetbrains.annotations.Nullable GiftBean gift) {

                // The network and telrorio checks both run, so both toasts can show. The later checks
                // only run while sending is still allowed.
                boolean canSend = true;
                if (!NetworkUtils.isNetworkAvailable()) {
                    Toast.showToast(Toast.INSTANCE, R.string.alpha_tip_net_error, 0, 2, (Object)null);
                    canSend = false;
                }

                if (AccountHolder.instance.getRole().isTelrorio() && isFansModeOf(GiftPanelView.this)) {
                    Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_telrorio_send_gift_toast, 0, 2, (Object)null);
                    canSend = false;
                }

                // Fans-mode checks run only if sending is still allowed. If isClosed() is false,
                // the send is refused with a toast. Otherwise getOnlineCount() must reach the
                // gift's required level, and a gift with no level counts as -1, so any count of 0
                // or more passes. For example, a count of 3 against a required level of 5 is
                // refused.
                if (canSend && isFansModeOf(GiftPanelView.this)) {
                    if (!AccountHolder.instance.isClosed()) {
                        Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_send_gift_toast, 0, 2, (Object)null);
                        canSend = false;
                    } else {
                        int currentLevel = AccountHolder.instance.getOnlineCount();
                        int requireLevel = gift == null || gift.getRequiredLevel() == null ? -1 : ((Number)gift.getRequiredLevel()).intValue();
                        if (currentLevel < requireLevel) {
                            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_gift_level_no_match, 0, 2, (Object)null);
                            canSend = false;
                        }
                    }
                }

                if (canSend) {
                    // If checkGiftValid fails, a not-enough-balance toast is shown and the charge
                    // callback is invoked, if one has been set.
                    canSend = AlphaGiftSendManager.instance.checkGiftValid(gift);
                    if (!canSend) {
                        Toast.showToast(Toast.INSTANCE, R.string.alpha_charge_not_enough, 0, 2, (Object)null);
                        Function0 chargeListener = getChargeCallback(GiftPanelView.this);
                        if (chargeListener != null) {
                            chargeListener.invoke();
                        }
                    }
                }

                if (canSend) {
                    // The last gate is the base sendGift, which can still refuse the send while
                    // gift resources are downloading.
                    canSend = GiftPanelView.this.sendGift(gift);
                }

                // A click is tracked on every call, whatever the outcome; a missing name is
                // reported as an empty string.
                String giftName = gift != null ? gift.getGiftName() : null;
                if (giftName == null) {
                    giftName = "";
                }
                GiftTracker.INSTANCE.trackGiftClick(String.valueOf(AccountHolder.instance.getRoomId()), AccountHolder.instance.getHostUserId(), giftName, isFansModeOf(GiftPanelView.this));
                return canSend;
            }

            @Override
            public void onComboChanged(int count, @org.jetbrains.annotations.Nullable GiftBean gift) {
                // A positive count sends a copy of the gift carrying that count, and a count of 0
                // or less sends nothing. A null gift passes null to the manager.
                if (count > 0) {
                    AlphaGiftSendManager sendManager = AlphaGiftSendManager.instance;
                    sendManager.sendGift(gift != null ? gift.copyChangeCount(count) : null);
                }

                // Sending one of a gift that has combo disabled closes the panel through the
                // dismiss subject.
                if (count == 1 && gift != null && !gift.isComboEnabled()) {
                    getGiftPanelDismissSubject().onNext(true);
                }

            }
        };
        // Inflation has to come before the two setup calls, because they look up the recycler view
        // and the indicator in this layout.
        LayoutInflater.from(context).inflate(R.layout.alpha_view_choose_gift_v2, this);
        this.setupRecyclerView();
        this.setupPageListener();
    }

    /**
     * These static accessors let the anonymous listeners reach the panel's state through an
     * explicit panel argument.
     */
    public static final PagerGridLayoutManager getLayoutManager(GiftPanelView view) {
        return view.layoutManager;
    }

    public static final void reportPageImpressions(GiftPanelView view, int page) {
        view.reportImpressions(page);
    }

    public static final Function0<Unit> getChargeCallback(GiftPanelView view) {
        return view.chargeCallback;
    }

    public static final boolean isFansModeOf(GiftPanelView view) {
        return view.isFansMode();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
