/*
 * Callbacks for gift events: a combo gift added, a gift sent with a combo flag, and a time update
 * for a gift id.
 */
package alpha.gift.dispatch;

import l.f0.h.p.model.ComboSendGift;
import l.f0.h.p.model.SendGiftModel;

public interface GiftEventListener {
    void onGiftAdded(ComboSendGift comboSendGift);

    void onGiftSent(SendGiftModel sendGiftModel, boolean combo);

    void onTimeUpdate(long giftId);
}
