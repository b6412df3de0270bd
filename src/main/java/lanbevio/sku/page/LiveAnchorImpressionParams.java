/*
 * Fills an ad-target builder with the live_anchor target and the impression action, the
 * counterpart of LiveAnchorClickParams. SkuTrackHelper.trackLiveRoomEntry uses the shared
 * stateless INSTANCE when a note whose author is live is exposed.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class LiveAnchorImpressionParams extends Lambda implements Function1 {
    public static final LiveAnchorImpressionParams INSTANCE =
            new LiveAnchorImpressionParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.live_anchor);
        builder.setAction(ActionType.impression);
    }

    public LiveAnchorImpressionParams() {
        super(1);
    }
}
