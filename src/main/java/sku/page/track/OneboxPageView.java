/*
 * Event configurator for TrackEventBuilder.withEvent that sets ActionType.pageview on the
 * AdTargetBuilder. SkuPageTracker.trackPageView uses it when the search params are purchasable. It
 * holds no state, so the single INSTANCE is shared.
 */
package sku.page.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class OneboxPageView extends Lambda implements Function1 {
    public static final OneboxPageView INSTANCE = new OneboxPageView();

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setAction(ActionType.pageview);
    }

    public OneboxPageView() {
        super(1);
    }
}
