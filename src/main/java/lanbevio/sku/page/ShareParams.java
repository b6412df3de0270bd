/*
 * Fills an ad-target builder with the spv target and the share_attempt action.
 * SkuTrackHelper.trackShare uses the shared stateless INSTANCE on top of the common page name and
 * spv_page type.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ShareParams extends Lambda implements Function1 {
    public static final ShareParams INSTANCE = new ShareParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.spv);
        builder.setAction(ActionType.share_attempt);
    }

    public ShareParams() {
        super(1);
    }
}
