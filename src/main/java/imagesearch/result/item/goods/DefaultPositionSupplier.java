/*
 * Fallback position source that always reports -1, used by GoodsItemController until bind supplies
 * the real position function.
 */
package imagesearch.result.item.goods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPositionSupplier extends Lambda implements Function0 {

    public static final DefaultPositionSupplier INSTANCE = new DefaultPositionSupplier();

    public Object invoke() {
        return this.invokeInt();
    }

    public final int invokeInt() {
        return -1;
    }

    public DefaultPositionSupplier() {
        super(0);
    }
}
