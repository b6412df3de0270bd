/*
 * Fills an ad-target builder with the tag_score target and the target_unfold action.
 * SkuTrackHelper.trackTagUnfoldClick uses the shared stateless INSTANCE on top of the common page
 * fields, with no position.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TagUnfoldParams extends Lambda implements Function1 {
    public static final TagUnfoldParams INSTANCE = new TagUnfoldParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.tag_score);
        builder.setAction(ActionType.target_unfold);
    }

    public TagUnfoldParams() {
        super(1);
    }
}
