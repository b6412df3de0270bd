/*
 * A stateless target filler that writes the page_end action, the same one PageEndAction writes.
 * trackPageEnd uses it when the search is not purchasable.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndFallbackAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    /**
     * One shared instance is enough, because invoke reads no state of its own.
     */
    public static final PageEndFallbackAction INSTANCE = new PageEndFallbackAction();

    public PageEndFallbackAction() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.page_end);
        return Unit.INSTANCE;
    }
}
