/*
 * A stateless target filler that writes the pageview action, the same one PageViewAction writes.
 * trackPageView uses it when the search is not purchasable.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewFallbackAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    /**
     * One shared instance is enough, because invoke reads no state of its own.
     */
    public static final PageViewFallbackAction INSTANCE = new PageViewFallbackAction();

    public PageViewFallbackAction() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.pageview);
        return Unit.INSTANCE;
    }
}
