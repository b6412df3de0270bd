/*
 * Base for gift panels: a FrameLayout that serves as its own panel view and owns four
 * PublishSubjects. Subclasses publish selection, dismissal, wallet balance and continuous-send
 * events on these subjects, and host code subscribes through the getters. A set of page indices
 * whose impressions were already reported is shared with subclasses and cleared by reset().
 * sendGift decides whether a gift may go out now: when its local resources are still downloading,
 * it starts the download, drives the loading callback and refuses the send.
 */
package alpha.gift.panel.choose;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.manager.AlphaGiftSendManager;

import java.util.HashSet;

import alpha.gift.dispatch.GiftDispatcher;
import alpha.gift.dispatch.GiftResourceManager;
import l.f0.h.p.model.GiftBean;
import app.gift.panel.callback.GiftPanel;
import app.gift.panel.model.GiftSelection;
import app.core.alpha.utils.Toast;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import rx.subjects.PublishSubject;

public abstract class BaseGiftPanel extends FrameLayout implements GiftPanel {

    /**
     * Returns the same subject as getPanelWalletUpdateSubject; GiftPanelView's send callback
     * pushes the remaining count through it.
     */
    public final PublishSubject<Integer> getWalletUpdateSubject() {
        return this.walletUpdateSubject;
    }

    // 曝光记录
    public final HashSet<Integer> impressionShowed;

    @Override
    public PublishSubject<Integer> getPanelWalletUpdateSubject() {
        return walletUpdateSubject;
    }

    /**
     * Emits a GiftSelection each time GiftSelectBridge relays an adapter selection;
     * getSelectSubject and getItemSelectSubject both return it.
     */
    public final PublishSubject<GiftSelection> itemSelectSubject;

    /**
     * GiftPanelView emits true here when a single non-combo gift is sent, so the host can close
     * the panel.
     */
    public final PublishSubject<Boolean> panelDismissSubject;

    /**
     * Receives the remaining count delivered to the success callback of a send made through
     * sendGiftWithCount.
     */
    public final PublishSubject<Integer> walletUpdateSubject;

    /**
     * Shared by getEndGiftContinuousSubject and getGiftContinuousSubject, so both names refer to
     * one stream.
     */
    public final PublishSubject<Boolean> continuousSubject;

    /**
     * Called with true when sendGift starts a download, and with false when the download finishes
     * or fails.
     */
    public final Function1<Boolean, Unit> loadingCallBack;

    @Override
    public void reset() {
        // Clearing the set makes every page eligible for impression reporting again the next time
        // it is shown.
        this.impressionShowed.clear();
    }

    // 礼物资源未就绪时先下载, 下载期间不能发送
    public final boolean sendGift(GiftBean giftBean) {
        // The result starts as true, so a null gift, or one for which isAnimGiftAvailable is
        // false, is allowed through without any resource check.
        BooleanRef sendVal = new BooleanRef();
        sendVal.element = true;

        if (giftBean != null && GiftResourceManager.INSTANCE.isAnimGiftAvailable(giftBean)) {
            long giftId = giftBean.getGiftId();
            Pair status = null;
            GiftDispatcher it = AlphaGiftSendManager.instance.getSender();
            if (it != null) {
                // The pair holds a database-downloading flag first and a material-downloading flag
                // second. If there is no sender, status stays null, both flags read false and the
                // send proceeds.
                status = it.checkLocalGift(giftId, giftBean.getCombo(), giftBean.getComboUpgradeCount(), giftBean.getComboUpgradeCount());
            }
            Boolean dbState = status != null ? (Boolean) status.getFirst() : null;
            boolean downloadingDb = dbState != null && dbState;
            Boolean materialState = status != null ? (Boolean) status.getSecond() : null;
            boolean downloadingMaterial = materialState != null && materialState;

            // When either flag is set, the user sees a downloading toast, the download is
            // requested and the send is refused, so the user has to send again once loading ends.
            if (downloadingDb || downloadingMaterial) {
                Toast.showToast(Toast.INSTANCE, R.string.alpha_gift_downloading, 0, 2, null);
                GiftDispatcher it1 = AlphaGiftSendManager.instance.getSender();
                if (it1 != null) {
                    it1.prepareGift(giftId, downloadingDb, downloadingMaterial, new Function2<Integer, Boolean, Unit>() {
                        @Override
                        public Unit invoke(Integer progress, Boolean finished) {
                            // Progress values are ignored; only a finished report turns the
                            // loading indicator off.
                            if (finished) {
                                getLoadingCallBack().invoke(false);
                            }
                            return Unit.INSTANCE;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Toast.showToast(Toast.INSTANCE, R.string.alpha_gift_download_failed, 0, 2, null);
                            getLoadingCallBack().invoke(false);
                            return Unit.INSTANCE;
                        }
                    });
                }

                // This runs even when there is no sender to prepare the gift, so the indicator is
                // switched on whenever a download flag was set.
                loadingCallBack.invoke(true);
                sendVal.element = false;
            }
        }

        return sendVal.element;
    }

    @Override
    public PublishSubject<Boolean> getEndGiftContinuousSubject() {
        return this.continuousSubject;
    }

    public final PublishSubject<Boolean> getGiftContinuousSubject() {
        return this.continuousSubject;
    }

    public final PublishSubject<Boolean> getGiftPanelDismissSubject() {
        return this.panelDismissSubject;
    }

    public final HashSet<Integer> getImpressionShowed() {
        return this.impressionShowed;
    }

    @Override
    public PublishSubject<GiftSelection> getItemSelectSubject() {
        return this.itemSelectSubject;
    }

    public final Function1<Boolean, Unit> getLoadingCallBack() {
        return this.loadingCallBack;
    }

    @Override
    public PublishSubject<Boolean> getPanelDismissSubject() {
        return this.panelDismissSubject;
    }

    public final PublishSubject<GiftSelection> getSelectSubject() {
        return this.itemSelectSubject;
    }

    @Override
    public View getView() {
        // The panel is itself the view that the host adds to its layout.
        return this;
    }

    @SuppressWarnings("unchecked")
    public BaseGiftPanel(Context context, Function1<? super Boolean, Unit> loadingCallBack) {
        super(context);
        impressionShowed = new HashSet<>();
        this.loadingCallBack = (Function1<Boolean, Unit>) loadingCallBack;
        this.itemSelectSubject = PublishSubject.create();
        this.panelDismissSubject = PublishSubject.create();
        this.continuousSubject = PublishSubject.create();
        this.walletUpdateSubject = PublishSubject.create();
    }
}
