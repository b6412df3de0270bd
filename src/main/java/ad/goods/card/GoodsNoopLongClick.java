/*
 * A long-click action that does nothing and returns Unit. GoodsAdFactory substitutes its shared
 * INSTANCE when a caller leaves longClick out.
 */
package ad.goods.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsNoopLongClick extends Lambda<Unit> implements Function0<Unit> {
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
