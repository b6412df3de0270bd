/*
 * Sets only the page_end action on an ad-target builder and sets no target.
 * SkuTrackHelper.trackPageEnd pairs the shared INSTANCE with a page event that carries the page
 * name, page type and duration.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndParams extends Lambda implements Function1 {
    public static final PageEndParams INSTANCE = new PageEndParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.page_end);
    }

    public PageEndParams() {
        super(1);
    }
}
