/*
 * Sets only the pageview action on an ad-target builder and sets no target.
 * SkuTrackHelper.trackPageView combines the shared INSTANCE with the common page name and spv_page
 * type from applyCommonParams.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewParams extends Lambda implements Function1 {
    public static final PageViewParams INSTANCE = new PageViewParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.pageview);
    }

    public PageViewParams() {
        super(1);
    }
}
