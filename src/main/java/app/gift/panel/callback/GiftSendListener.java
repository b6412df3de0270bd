/*
 * Actions a panel exposes for sending single, counted and combo gifts.
 */
package app.gift.panel.callback;

import l.f0.h.p.model.GiftBean;

public interface GiftSendListener {

    boolean sendGiftWithCount(int count, GiftBean gift);
    boolean sendGift(GiftBean gift);
    void onComboChanged(int count, GiftBean gift);
}
