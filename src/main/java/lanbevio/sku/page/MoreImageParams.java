/*
 * Fills an ad-target builder with the more_image_icon target and the impression action.
 * SkuTrackHelper.trackImageIcon uses the shared INSTANCE when an exposed page-info item has any
 * video or more than one image.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class MoreImageParams extends Lambda implements Function1 {
    public static final MoreImageParams INSTANCE = new MoreImageParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.more_image_icon);
        builder.setAction(ActionType.impression);
    }

    public MoreImageParams() {
        super(1);
    }
}
