/*
 * Bridges the gift adapter's selection callback to the panel. Each call wraps the selected index
 * and gift, together with the adapter's source type, in a GiftSelection and emits it on the
 * panel's select subject.
 */
package alpha.gift.panel.choose;

import com.lorvodex.alpha.gift.panel.adapter.AlphaGiftListAdapterV2;

import l.f0.h.p.model.GiftBean;
import app.gift.panel.model.GiftSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GiftSelectBridge extends Lambda<Unit> implements Function2<Integer, GiftBean, Unit> {

    public final AlphaGiftListAdapterV2 adapter;
    public final GiftPanelView panel;

    public final void emitSelection(int index, GiftBean giftBean) {
        // The source type is read from the adapter at emit time, so the selection carries the
        // adapter's current value.
        int getSelectSubject = adapter.getSourceType();
        GiftSelection selection = new GiftSelection(index, giftBean, getSelectSubject);
        ((BaseGiftPanel) panel).getSelectSubject().onNext(selection);
    }

    @Override
    public Unit invoke(Integer index, GiftBean giftBean) {
        emitSelection(index.intValue(), giftBean);
        return Unit.INSTANCE;
    }

    public GiftSelectBridge(AlphaGiftListAdapterV2 adapter, GiftPanelView panel) {
        // The arity of 2 matches the two arguments of Function2.
        super(2);
        this.adapter = adapter;
        this.panel = panel;
    }
}
