/*
 * A stateless target filler that marks an event as a page end. SkuTracker passes its shared
 * INSTANCE in the purchasable branch of trackPageEnd.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final PageEndAction INSTANCE = new PageEndAction();

    public PageEndAction() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Only the action is written here; the target type is left untouched.
        builder.setAction(ActionType.page_end);
        return Unit.INSTANCE;
    }
}
