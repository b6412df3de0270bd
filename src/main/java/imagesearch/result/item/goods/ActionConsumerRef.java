/*
 * Wraps a GoodsItemActionConsumer as a Kotlin one-argument function that forwards each
 * GoodsItemActionData to its accept method, so it can be passed where a Function1 is expected, as
 * the item-click subscription in GoodsItemController does.
 */
package imagesearch.result.item.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ActionConsumerRef extends FunctionReference implements Function1 {
    public ActionConsumerRef(GoodsItemActionConsumer consumer) {
        super(1, consumer);
    }

    public final String getName() {
        return "accept";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(GoodsItemActionConsumer.class);
    }

    public final String getSignature() {
        return "accept(Lcom/lorvodex/lanbevio/imagesearch/result/item/goods/GoodsItemActionData;)V";
    }

    @Override
    public Object invoke(Object data) {
        // The cast throws ClassCastException if anything other than GoodsItemActionData is passed.
        this.invokeAccept((GoodsItemActionData) data);
        return Unit.INSTANCE;
    }

    public final void invokeAccept(GoodsItemActionData data) {
        ((GoodsItemActionConsumer)this.receiver).accept(data);
    }
}
