/*
 * Event describing a picked gift and its panel type; isFansType is true for type 2, the same value
 * that marks GiftPanelView's fans mode.
 */
package app.gift.panel.model;

import l.f0.h.p.model.GiftBean;

public final class GiftSelection {

    public final GiftBean gift;
    public final int type;

    public GiftSelection(int index, GiftBean giftBean, int type) {
        this.gift = giftBean;
        this.type = type;
    }

    public final GiftBean getGift() {
        return gift;
    }

    public final boolean isFansType() {
        return type == 2;
    }

}
