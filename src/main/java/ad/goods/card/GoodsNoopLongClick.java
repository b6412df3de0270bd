package ad.goods.card;

import p.Unit;
import p.z.b.Function0;
import p.z.c.Lambda;

/**
 * Shared do-nothing long click; createPresenter$default substitutes it when mask bit 4 is set.
 */
public final class GoodsNoopLongClick extends Lambda implements Function0<Unit> {
    public static final GoodsNoopLongClick INSTANCE = new GoodsNoopLongClick();

    public GoodsNoopLongClick() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
