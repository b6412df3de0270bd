/*
 * Contract between a gift panel and its host. It exposes the panel's view, send listener, type and
 * four event streams, plus hooks to reset impression state, select a gift and react to a low
 * balance.
 */
package app.gift.panel.callback;

import android.view.View;

import app.gift.panel.model.GiftSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.subjects.PublishSubject;

public interface GiftPanel {

    // 获取本身的 View.
    View getView();

    /**
     * The host drives sending through this listener.
     */
    GiftSendListener getGiftSendListener();

    // 获取面板类型
    int getType();

    PublishSubject<Boolean> getPanelDismissSubject();

    /**
     * Emits the remaining count after a successful send.
     */
    PublishSubject<Integer> getPanelWalletUpdateSubject();

    PublishSubject<GiftSelection> getItemSelectSubject();

    PublishSubject<Boolean> getEndGiftContinuousSubject();

    // 面板重置状态, 已上报过曝光的数据需要清空.
    void reset();

    // 选中指定的礼物
    void selectGift(boolean showAnim, Long giftId, boolean render);

    // 余额不足时回调的充值监听
    void setOnChargeListener(Function0<Unit> listener);

}
